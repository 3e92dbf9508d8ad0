/*
 * Declares one void method that injects dependencies into the AddBoxFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.box;

public interface AddBoxFragment_GeneratedInjector {
  void injectAddBoxFragment(AddBoxFragment addBoxFragment);
}
