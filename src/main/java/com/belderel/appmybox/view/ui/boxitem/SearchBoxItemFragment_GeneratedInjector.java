/*
 * Declares one void method that injects dependencies into the SearchBoxItemFragment instance
 * passed to it.
 */
package com.belderel.appmybox.view.ui.boxitem;

public interface SearchBoxItemFragment_GeneratedInjector {
  void injectSearchBoxItemFragment(SearchBoxItemFragment searchBoxItemFragment);
}
