/*
 * A component implementing this injects SharedUserInputDialogFragment's fields through its one
 * method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface SharedUserInputDialogFragment_GeneratedInjector {
  void injectSharedUserInputDialogFragment(SharedUserInputDialogFragment sharedUserInputDialogFragment);
}
