/*
 * Stateless Dagger factory that returns the TimeDeserializer from
 * NetworkModule.provideTimeDeserializer$app_release. This is the type the Retrofit factory takes
 * as its third input.
 */
package com.belderel.appmybox.di;

import com.belderel.appmybox.utils.TimeDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTimeDeserializer$app_releaseFactory implements Factory<TimeDeserializer> {
  @Override
  public TimeDeserializer get() {
    return provideTimeDeserializer$app_release();
  }

  public static NetworkModule_ProvideTimeDeserializer$app_releaseFactory create() {
    // The holder class is initialised on first access, so the single instance is created lazily
    // and only once, with the JVM's class initialisation lock preventing a second one.
    return InstanceHolder.INSTANCE;
  }

  public static TimeDeserializer provideTimeDeserializer$app_release() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideTimeDeserializer$app_release());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideTimeDeserializer$app_releaseFactory INSTANCE = new NetworkModule_ProvideTimeDeserializer$app_releaseFactory();
  }
}
