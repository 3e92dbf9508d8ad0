/*
 * Hands the injection graph the boolean from CollectionViewModel_HiltModules.KeyModule.provide():
 * get boxes what the static provide returns, and create always returns the same stateless factory.
 */
package com.belderel.appmybox.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionViewModel_HiltModules.KeyModule.provide();
  }

  // Java initializes this holder on first access to INSTANCE, which only create makes, so the
  // factory is built lazily.
  private static final class InstanceHolder {
    private static final CollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
