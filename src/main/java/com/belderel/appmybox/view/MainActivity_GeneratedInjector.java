package com.belderel.appmybox.view;

public interface MainActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectMainActivity(MainActivity mainActivity);
}
