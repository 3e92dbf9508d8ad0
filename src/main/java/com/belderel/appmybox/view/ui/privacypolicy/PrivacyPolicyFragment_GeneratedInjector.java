/*
 * Declares one void method that injects dependencies into the PrivacyPolicyFragment instance
 * passed to it.
 */
package com.belderel.appmybox.view.ui.privacypolicy;

public interface PrivacyPolicyFragment_GeneratedInjector {
  void injectPrivacyPolicyFragment(PrivacyPolicyFragment privacyPolicyFragment);
}
