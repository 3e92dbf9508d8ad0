package com.belderel.appmybox.view;

public interface HomeActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
