/*
 * Wraps KeyModule.provide() in a Dagger Factory so the ItemViewModel key-set entry can be supplied
 * through a provider. create() always returns the same stateless instance.
 */
package com.belderel.appmybox.viewModel;

import dagger.internal.Factory;

public final class ItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single instance until create() first touches it, using
   * the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final ItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
