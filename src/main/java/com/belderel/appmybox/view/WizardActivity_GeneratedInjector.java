package com.belderel.appmybox.view;

public interface WizardActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectWizardActivity(WizardActivity wizardActivity);
}
