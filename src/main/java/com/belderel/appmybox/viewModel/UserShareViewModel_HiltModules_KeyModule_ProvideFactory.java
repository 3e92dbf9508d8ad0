/*
 * Exposes KeyModule.provide() as a Dagger Factory so the UserShareViewModel key-set entry can be
 * obtained through a provider. The factory is stateless, so create() always hands back one shared
 * instance.
 */
package com.belderel.appmybox.viewModel;

import dagger.internal.Factory;

public final class UserShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserShareViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers creating that single instance until create() first loads the class,
   * relying on JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final UserShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
