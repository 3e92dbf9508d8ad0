/*
 * Declares one void method that injects dependencies into the SearchCollectionFragment instance
 * passed to it.
 */
package com.belderel.appmybox.view.ui.collection;

public interface SearchCollectionFragment_GeneratedInjector {
  void injectSearchCollectionFragment(SearchCollectionFragment searchCollectionFragment);
}
