package com.belderel.appmybox.view;

public interface RegisterConfirmationActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectRegisterConfirmationActivity(RegisterConfirmationActivity registerConfirmationActivity);
}
