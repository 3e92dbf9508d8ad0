/*
 * A component implementing this injects AddCustomFieldDialogFragment's fields through its one
 * method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface AddCustomFieldDialogFragment_GeneratedInjector {
  void injectAddCustomFieldDialogFragment(AddCustomFieldDialogFragment addCustomFieldDialogFragment);
}
