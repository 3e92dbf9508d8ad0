/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * YesNoSelectDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * YesNoSelectDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_YesNoSelectDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((YesNoSelectDialogFragment_GeneratedInjector) component).injectYesNoSelectDialogFragment(UnsafeCasts.<YesNoSelectDialogFragment>unsafeCast(this));
  }
}
