/*
 * Registers CustomCategoryViewModel with Hilt's view-model lookup. BindsModule binds the instance
 * into the HiltViewModelMap multibinding under its class key, and KeyModule adds that class key to
 * the key-set map.
 */
package com.belderel.appmybox.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomCategoryViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the two modules and cannot be
   * instantiated from outside.
   */
  private CustomCategoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CustomCategoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CustomCategoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomCategoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
