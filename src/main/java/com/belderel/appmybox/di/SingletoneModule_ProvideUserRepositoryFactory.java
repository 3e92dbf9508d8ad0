/*
 * Dagger factory that obtains the UserRepository by calling provideUserRepository on the
 * SingletoneModule it was built with. It stores only that module, adds no caching, and rejects a
 * null result through checkNotNullFromProvides.
 */
package com.belderel.appmybox.di;

import com.belderel.appmybox.data.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletoneModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final SingletoneModule module;

  public SingletoneModule_ProvideUserRepositoryFactory(SingletoneModule module) {
    this.module = module;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(module);
  }

  /**
   * Returns a fresh factory on each call, bound to the module passed in.
   */
  public static SingletoneModule_ProvideUserRepositoryFactory create(SingletoneModule module) {
    return new SingletoneModule_ProvideUserRepositoryFactory(module);
  }

  public static UserRepository provideUserRepository(SingletoneModule instance) {
    // The static form lets a caller that already has a module get the repository without building
    // a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository());
  }
}
