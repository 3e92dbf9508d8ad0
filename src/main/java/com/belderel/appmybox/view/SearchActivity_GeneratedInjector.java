package com.belderel.appmybox.view;

public interface SearchActivity_GeneratedInjector {
  /**
   * The component implementing this sets the activity's injected fields.
   */
  void injectSearchActivity(SearchActivity searchActivity);
}
