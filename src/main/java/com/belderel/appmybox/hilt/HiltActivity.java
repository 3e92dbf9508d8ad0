/*
 * Subclasses supply only injectMembers. The constructor registers a context-available listener
 * that injects once using generatedComponent(). That component comes from an
 * ActivityComponentManager built lazily under componentManagerLock. When the application is a Hilt
 * GeneratedComponentManager, onCreate fetches the SavedStateHandleHolder from that manager and
 * onDestroy clears it. getDefaultViewModelProviderFactory layers Hilt's factory over the default
 * one.
 */
package com.belderel.appmybox.hilt;

import android.os.Bundle;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The part of Hilt's generated Hilt_ base that every @AndroidEntryPoint activity repeats; each
 * Hilt_X only names its injector in injectMembers.
 */
public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  protected HiltActivity() {
    super();
    addOnContextAvailableListener(context -> {
      // injected keeps a repeated context-available callback from injecting twice.
      if (!injected) {
        injected = true;
        injectMembers(generatedComponent());
      }
    });
  }

  /** Casts the activity component to the class's injector and injects this activity. */
  protected abstract void injectMembers(Object component);

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With any other application the holder is never fetched and stays null, which is why
    // onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder receives the activity's default ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking on a private lock; componentManager is volatile so other threads
      // see it fully built.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-injected view models can be created for this activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
