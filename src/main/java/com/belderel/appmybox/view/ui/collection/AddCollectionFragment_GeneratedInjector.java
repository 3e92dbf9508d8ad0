/*
 * Declares one void method that injects dependencies into the AddCollectionFragment instance
 * passed to it.
 */
package com.belderel.appmybox.view.ui.collection;

public interface AddCollectionFragment_GeneratedInjector {
  void injectAddCollectionFragment(AddCollectionFragment addCollectionFragment);
}
