/*
 * Dagger factory that assembles the Retrofit from three dependencies, an OkHttpClient, a Gson and
 * a TimeDeserializer, each taken from its own provider. get() resolves all three and hands them to
 * NetworkModule.provideRetrofitInterface$app_release, whose result must not be null. The providers
 * are fixed at construction, and nothing is cached here.
 */
package com.belderel.appmybox.di;

import com.google.gson.Gson;
import com.belderel.appmybox.utils.TimeDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInterface$app_releaseFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TimeDeserializer> timeDeserializerProvider;

  public NetworkModule_ProvideRetrofitInterface$app_releaseFactory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<TimeDeserializer> timeDeserializerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.timeDeserializerProvider = timeDeserializerProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves the three providers in parameter order and calls the module again,
    // because this factory keeps no result.
    return provideRetrofitInterface$app_release(okHttpClientProvider.get(), gsonProvider.get(), timeDeserializerProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInterface$app_releaseFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<TimeDeserializer> timeDeserializerProvider) {
    return new NetworkModule_ProvideRetrofitInterface$app_releaseFactory(okHttpClientProvider, gsonProvider, timeDeserializerProvider);
  }

  /**
   * Callable without a factory by code that already holds the three objects, and the parameter
   * order matches the module method.
   */
  public static Retrofit provideRetrofitInterface$app_release(OkHttpClient okHttpClient, Gson gson,
      TimeDeserializer timeDeserializer) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofitInterface$app_release(okHttpClient, gson, timeDeserializer));
  }
}
