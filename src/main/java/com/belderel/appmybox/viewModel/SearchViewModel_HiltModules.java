/*
 * Registers SearchViewModel in Hilt's view-model map through two modules. BindsModule adds the
 * instance binding under SearchViewModel's lazy class key. KeyModule adds an entry for the same
 * key to the key set, so the two must name the same class.
 */
package com.belderel.appmybox.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills in this abstract binding by exposing the SearchViewModel as a ViewModel under
     * its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // This constant is only a marker value for the key-set entry.
        return true;
    }
  }
}
