/*
 * Declares one void method that injects dependencies into the BoxItemFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.boxitem;

public interface BoxItemFragment_GeneratedInjector {
  void injectBoxItemFragment(BoxItemFragment boxItemFragment);
}
