/*
 * Declares one void method that injects dependencies into the FAQFragment instance passed to it.
 */
package com.belderel.appmybox.view.ui.faq;

public interface FAQFragment_GeneratedInjector {
  void injectFAQFragment(FAQFragment fAQFragment);
}
