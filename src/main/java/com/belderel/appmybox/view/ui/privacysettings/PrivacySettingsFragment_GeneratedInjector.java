/*
 * Declares one void method that injects dependencies into the PrivacySettingsFragment instance
 * passed to it.
 */
package com.belderel.appmybox.view.ui.privacysettings;

public interface PrivacySettingsFragment_GeneratedInjector {
  void injectPrivacySettingsFragment(PrivacySettingsFragment privacySettingsFragment);
}
