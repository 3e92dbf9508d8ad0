/*
 * A component implementing this injects YesNoDialogFragment's fields through its one method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface YesNoDialogFragment_GeneratedInjector {
  void injectYesNoDialogFragment(YesNoDialogFragment yesNoDialogFragment);
}
