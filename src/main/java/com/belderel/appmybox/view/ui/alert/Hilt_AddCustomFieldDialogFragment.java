/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * AddCustomFieldDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * AddCustomFieldDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddCustomFieldDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((AddCustomFieldDialogFragment_GeneratedInjector) component).injectAddCustomFieldDialogFragment(UnsafeCasts.<AddCustomFieldDialogFragment>unsafeCast(this));
  }
}
