/*
 * Declares one void method that injects dependencies into the CollectionFragment instance passed
 * to it.
 */
package com.belderel.appmybox.view.ui.collection;

public interface CollectionFragment_GeneratedInjector {
  void injectCollectionFragment(CollectionFragment collectionFragment);
}
