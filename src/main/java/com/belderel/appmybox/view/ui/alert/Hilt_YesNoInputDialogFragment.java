/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * YesNoInputDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * YesNoInputDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_YesNoInputDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((YesNoInputDialogFragment_GeneratedInjector) component).injectYesNoInputDialogFragment(UnsafeCasts.<YesNoInputDialogFragment>unsafeCast(this));
  }
}
