/*
 * Declares one void method that injects dependencies into the InfoFragment instance passed to it.
 */
package com.belderel.appmybox.view.ui.info;

public interface InfoFragment_GeneratedInjector {
  void injectInfoFragment(InfoFragment infoFragment);
}
