package com.belderel.appmybox.view;

public interface ResetPasswordActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
