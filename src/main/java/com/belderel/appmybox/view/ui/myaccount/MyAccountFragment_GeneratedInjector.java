/*
 * Declares one void method that injects dependencies into the MyAccountFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.myaccount;

public interface MyAccountFragment_GeneratedInjector {
  void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
