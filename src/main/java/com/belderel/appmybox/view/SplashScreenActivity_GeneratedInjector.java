package com.belderel.appmybox.view;

public interface SplashScreenActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
