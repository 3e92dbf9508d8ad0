/*
 * Declares one void method that injects dependencies into the AddItemFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.item;

public interface AddItemFragment_GeneratedInjector {
  void injectAddItemFragment(AddItemFragment addItemFragment);
}
