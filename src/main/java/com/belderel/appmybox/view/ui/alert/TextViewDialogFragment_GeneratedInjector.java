/*
 * A component implementing this injects TextViewDialogFragment's fields through its one method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface TextViewDialogFragment_GeneratedInjector {
  void injectTextViewDialogFragment(TextViewDialogFragment textViewDialogFragment);
}
