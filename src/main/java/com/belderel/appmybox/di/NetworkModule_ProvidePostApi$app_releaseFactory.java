/*
 * Dagger factory that turns a Retrofit from the injected provider into the ApiService returned by
 * NetworkModule.providePostApi$app_release. Because it keeps the provider, each create() call
 * makes a new factory object instead of sharing one.
 */
package com.belderel.appmybox.di;

import com.belderel.appmybox.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePostApi$app_releaseFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePostApi$app_releaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The Retrofit is fetched from the provider at every get(), so the same Retrofit is reused
    // only if that provider returns it.
    return providePostApi$app_release(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePostApi$app_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePostApi$app_releaseFactory(retrofitProvider);
  }

  public static ApiService providePostApi$app_release(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // injection.
    return Preconditions.checkNotNullFromProvides(NetworkModule.providePostApi$app_release(retrofit));
  }
}
