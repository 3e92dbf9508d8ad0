package com.belderel.appmybox.view;

public interface RegisterResendConfirmationCodeActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectRegisterResendConfirmationCodeActivity(RegisterResendConfirmationCodeActivity registerResendConfirmationCodeActivity);
}
