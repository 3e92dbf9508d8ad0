/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * TrackActivitiesDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * TrackActivitiesDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TrackActivitiesDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((TrackActivitiesDialogFragment_GeneratedInjector) component).injectTrackActivitiesDialogFragment(UnsafeCasts.<TrackActivitiesDialogFragment>unsafeCast(this));
  }
}
