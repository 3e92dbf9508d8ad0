/*
 * A component implementing this injects YesNoInputDialogFragment's fields through its one method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface YesNoInputDialogFragment_GeneratedInjector {
  void injectYesNoInputDialogFragment(YesNoInputDialogFragment yesNoInputDialogFragment);
}
