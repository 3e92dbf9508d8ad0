/*
 * Stateless Dagger factory for the Gson from NetworkModule.provideGson$app_release. Its single
 * instance is created through the holder class on the first create() call and reused after that.
 */
package com.belderel.appmybox.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGson$app_releaseFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson$app_release();
  }

  public static NetworkModule_ProvideGson$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson$app_release() {
    // This factory caches nothing, so each call reaches the module method again.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson$app_release());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideGson$app_releaseFactory INSTANCE = new NetworkModule_ProvideGson$app_releaseFactory();
  }
}
