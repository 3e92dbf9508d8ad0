/*
 * A component implementing this injects YesDialogFragment's fields through its one method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface YesDialogFragment_GeneratedInjector {
  void injectYesDialogFragment(YesDialogFragment yesDialogFragment);
}
