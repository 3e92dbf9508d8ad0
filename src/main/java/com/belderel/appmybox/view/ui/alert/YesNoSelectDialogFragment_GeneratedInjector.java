/*
 * A component implementing this injects YesNoSelectDialogFragment's fields through its one method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface YesNoSelectDialogFragment_GeneratedInjector {
  void injectYesNoSelectDialogFragment(YesNoSelectDialogFragment yesNoSelectDialogFragment);
}
