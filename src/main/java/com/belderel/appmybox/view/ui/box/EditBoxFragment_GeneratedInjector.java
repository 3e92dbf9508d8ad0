/*
 * Declares one void method that injects dependencies into the EditBoxFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.box;

public interface EditBoxFragment_GeneratedInjector {
  void injectEditBoxFragment(EditBoxFragment editBoxFragment);
}
