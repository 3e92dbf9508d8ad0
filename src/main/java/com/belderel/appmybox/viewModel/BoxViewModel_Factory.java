/*
 * Builds BoxViewModel instances for Dagger. The constructor stores one Provider for each
 * BoxViewModel constructor argument. Each get() pulls a value from every provider and passes them,
 * in order, to newInstance, which calls the BoxViewModel constructor directly.
 */
package com.belderel.appmybox.viewModel;

import android.content.Context;

import com.belderel.appmybox.db.AppMyBoxRepo;
import com.belderel.appmybox.network.ApiService;
import com.belderel.appmybox.useCase.SharedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoxViewModel_Factory implements Factory<BoxViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<AppMyBoxRepo> repoProvider;

  private final Provider<SharedUseCase> sharedUseCaseProvider;

  public BoxViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ApiService> apiProvider, Provider<AppMyBoxRepo> repoProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    this.appContextProvider = appContextProvider;
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public BoxViewModel get() {
    // Nothing is cached here: every call asks all four providers again and returns a new
    // BoxViewModel. The argument order must match the BoxViewModel constructor.
    return newInstance(appContextProvider.get(), apiProvider.get(), repoProvider.get(), sharedUseCaseProvider.get());
  }

  public static BoxViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ApiService> apiProvider, Provider<AppMyBoxRepo> repoProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    return new BoxViewModel_Factory(appContextProvider, apiProvider, repoProvider, sharedUseCaseProvider);
  }

  // Lets a caller that already holds the four values build the view model without going through
  // any provider.
  public static BoxViewModel newInstance(Context appContext, ApiService api, AppMyBoxRepo repo,
      SharedUseCase sharedUseCase) {
    return new BoxViewModel(appContext, api, repo, sharedUseCase);
  }
}
