package com.belderel.appmybox.view;

public interface WelcomeActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
