/*
 * Dagger factory that hands out the OkHttpClient returned by
 * NetworkModule.getUnsafeOkHttpClient$app_release. It holds no state, so create() always returns
 * one shared instance, and each get() calls the module method again.
 */
package com.belderel.appmybox.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_GetUnsafeOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return getUnsafeOkHttpClient$app_release();
  }

  public static NetworkModule_GetUnsafeOkHttpClient$app_releaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient getUnsafeOkHttpClient$app_release() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.getUnsafeOkHttpClient$app_release());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_GetUnsafeOkHttpClient$app_releaseFactory INSTANCE = new NetworkModule_GetUnsafeOkHttpClient$app_releaseFactory();
  }
}
