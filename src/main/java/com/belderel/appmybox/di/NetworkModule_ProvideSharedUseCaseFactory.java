/*
 * Dagger factory that builds a SharedUseCase from a Context supplied by the injected provider.
 * Unlike the other NetworkModule factories here, it calls the method on NetworkModule.INSTANCE
 * instead of a static method.
 */
package com.belderel.appmybox.di;

import android.content.Context;

import com.belderel.appmybox.useCase.SharedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSharedUseCaseFactory implements Factory<SharedUseCase> {
  private final Provider<Context> ctxProvider;

  public NetworkModule_ProvideSharedUseCaseFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SharedUseCase get() {
    // The Context is taken from the provider on every get(), so each call passes whatever that
    // provider yields at that moment.
    return provideSharedUseCase(ctxProvider.get());
  }

  public static NetworkModule_ProvideSharedUseCaseFactory create(Provider<Context> ctxProvider) {
    return new NetworkModule_ProvideSharedUseCaseFactory(ctxProvider);
  }

  public static SharedUseCase provideSharedUseCase(Context ctx) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSharedUseCase(ctx));
  }
}
