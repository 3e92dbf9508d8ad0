/*
 * Builds ItemViewModel instances for Dagger from three stored providers for ApiService,
 * AppMyBoxRepo and SharedUseCase. get() resolves them and passes the values to newInstance, which
 * calls the ItemViewModel constructor.
 */
package com.belderel.appmybox.viewModel;

import com.belderel.appmybox.db.AppMyBoxRepo;
import com.belderel.appmybox.network.ApiService;
import com.belderel.appmybox.useCase.SharedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItemViewModel_Factory implements Factory<ItemViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<AppMyBoxRepo> repoProvider;

  private final Provider<SharedUseCase> sharedUseCaseProvider;

  public ItemViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<AppMyBoxRepo> repoProvider, Provider<SharedUseCase> sharedUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public ItemViewModel get() {
    // Every call fetches fresh values from all three providers and returns a new ItemViewModel;
    // the argument order must match the constructor.
    return newInstance(apiProvider.get(), repoProvider.get(), sharedUseCaseProvider.get());
  }

  public static ItemViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<AppMyBoxRepo> repoProvider, Provider<SharedUseCase> sharedUseCaseProvider) {
    return new ItemViewModel_Factory(apiProvider, repoProvider, sharedUseCaseProvider);
  }

  // Builds from values already in hand, with no providers involved.
  public static ItemViewModel newInstance(ApiService api, AppMyBoxRepo repo,
      SharedUseCase sharedUseCase) {
    return new ItemViewModel(api, repo, sharedUseCase);
  }
}
