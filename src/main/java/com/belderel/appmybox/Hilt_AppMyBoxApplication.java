/*
 * Builds the app's singleton dependency component when it is first needed and injects the
 * application into it once, before the platform's Application.onCreate runs. The component manager
 * holds a supplier that builds the component. generatedComponent asks the manager for it, and
 * onCreate casts the result to the injector interface to set the application's fields.
 */
package com.belderel.appmybox;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt's Gradle plugin generates for the @HiltAndroidApp application: builds the singleton
 * component and injects the application before its onCreate runs.
 */
public abstract class Hilt_AppMyBoxApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a second onCreate call on the same instance skips injection.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself is handed over as the context the component can supply.
      return DaggerAppMyBoxApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppMyBoxApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((AppMyBoxApplication_GeneratedInjector) generatedComponent()).injectAppMyBoxApplication(UnsafeCasts.<AppMyBoxApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
