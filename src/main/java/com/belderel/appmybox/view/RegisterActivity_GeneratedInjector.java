package com.belderel.appmybox.view;

public interface RegisterActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectRegisterActivity(RegisterActivity registerActivity);
}
