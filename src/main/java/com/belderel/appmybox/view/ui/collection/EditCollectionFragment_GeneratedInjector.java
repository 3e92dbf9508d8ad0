/*
 * Declares one void method that injects dependencies into the EditCollectionFragment instance
 * passed to it.
 */
package com.belderel.appmybox.view.ui.collection;

public interface EditCollectionFragment_GeneratedInjector {
  void injectEditCollectionFragment(EditCollectionFragment editCollectionFragment);
}
