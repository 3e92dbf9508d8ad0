/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * SharedUserInputDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * SharedUserInputDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SharedUserInputDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((SharedUserInputDialogFragment_GeneratedInjector) component).injectSharedUserInputDialogFragment(UnsafeCasts.<SharedUserInputDialogFragment>unsafeCast(this));
  }
}
