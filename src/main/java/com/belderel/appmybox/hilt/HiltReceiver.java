package com.belderel.appmybox.hilt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hilt's generated base for an @AndroidEntryPoint receiver: the subclass's onReceive calls
 * super.onReceive first, which injects from the application's component.
 */
public abstract class HiltReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  /** Casts the application component to the class's injector and injects this receiver. */
  protected abstract void injectMembers(Object component);

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          injectMembers(BroadcastReceiverComponentManager.generatedComponent(context));
          injected = true;
        }
      }
    }
  }
}
