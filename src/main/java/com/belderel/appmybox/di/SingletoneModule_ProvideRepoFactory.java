/*
 * Dagger factory that obtains the AppMyBoxRepo from a SingletoneModule instance given at
 * construction. Because the module is an object rather than a static holder, the factory keeps it
 * and calls provideRepo on it for each get().
 */
package com.belderel.appmybox.di;

import com.belderel.appmybox.db.AppMyBoxRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletoneModule_ProvideRepoFactory implements Factory<AppMyBoxRepo> {
  private final SingletoneModule module;

  public SingletoneModule_ProvideRepoFactory(SingletoneModule module) {
    this.module = module;
  }

  @Override
  public AppMyBoxRepo get() {
    return provideRepo(module);
  }

  public static SingletoneModule_ProvideRepoFactory create(SingletoneModule module) {
    return new SingletoneModule_ProvideRepoFactory(module);
  }

  public static AppMyBoxRepo provideRepo(SingletoneModule instance) {
    // A null repository from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRepo());
  }
}
