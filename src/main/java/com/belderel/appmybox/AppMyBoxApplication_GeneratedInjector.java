package com.belderel.appmybox;

public interface AppMyBoxApplication_GeneratedInjector {
  /**
   * The component implementing this sets the application's injected fields.
   */
  void injectAppMyBoxApplication(AppMyBoxApplication appMyBoxApplication);
}
