/*
 * Declares one void method that injects dependencies into the EditItemFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.item;

public interface EditItemFragment_GeneratedInjector {
  void injectEditItemFragment(EditItemFragment editItemFragment);
}
