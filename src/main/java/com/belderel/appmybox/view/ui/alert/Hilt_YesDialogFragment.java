/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * YesDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * YesDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_YesDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((YesDialogFragment_GeneratedInjector) component).injectYesDialogFragment(UnsafeCasts.<YesDialogFragment>unsafeCast(this));
  }
}
