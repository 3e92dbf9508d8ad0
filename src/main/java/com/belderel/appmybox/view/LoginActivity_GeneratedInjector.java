package com.belderel.appmybox.view;

public interface LoginActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
