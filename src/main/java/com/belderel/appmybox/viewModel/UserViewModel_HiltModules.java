/*
 * Registers UserViewModel in Hilt's view-model map. BindsModule adds the instance binding keyed by
 * UserViewModel's lazy class key. KeyModule adds an entry under the same key to the key set, so
 * the two modules must agree on the class.
 */
package com.belderel.appmybox.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding without a body; Dagger uses the UserViewModel binding and exposes it as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // This is a marker value; only the key's entry in the set is used.
        return true;
    }
  }
}
