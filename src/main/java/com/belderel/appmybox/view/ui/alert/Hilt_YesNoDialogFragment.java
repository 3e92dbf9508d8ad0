/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * YesNoDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * YesNoDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_YesNoDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((YesNoDialogFragment_GeneratedInjector) component).injectYesNoDialogFragment(UnsafeCasts.<YesNoDialogFragment>unsafeCast(this));
  }
}
