/*
 * Declares one void method that injects dependencies into the SettingsFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
