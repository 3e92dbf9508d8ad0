/*
 * Builds CollectionViewModel instances for Dagger from four providers: ApiService, AppMyBoxRepo,
 * SearchRepository and SharedUseCase. The constructor only stores the providers. get() resolves
 * all four and hands them to newInstance, which invokes the CollectionViewModel constructor.
 */
package com.belderel.appmybox.viewModel;

import com.belderel.appmybox.data.SearchRepository;
import com.belderel.appmybox.db.AppMyBoxRepo;
import com.belderel.appmybox.network.ApiService;
import com.belderel.appmybox.useCase.SharedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<AppMyBoxRepo> repoProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SharedUseCase> sharedUseCaseProvider;

  public CollectionViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<AppMyBoxRepo> repoProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public CollectionViewModel get() {
    // Each call re-queries every provider and builds a new view model; whether the dependencies
    // themselves are shared depends on how they are bound. The argument order must match the
    // constructor.
    return newInstance(apiProvider.get(), repoProvider.get(), searchRepositoryProvider.get(), sharedUseCaseProvider.get());
  }

  // Static entry that only wraps the constructor, so callers do not call new themselves.
  public static CollectionViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<AppMyBoxRepo> repoProvider, Provider<SearchRepository> searchRepositoryProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    return new CollectionViewModel_Factory(apiProvider, repoProvider, searchRepositoryProvider, sharedUseCaseProvider);
  }

  // Builds directly from ready values and skips the providers.
  public static CollectionViewModel newInstance(ApiService api, AppMyBoxRepo repo,
      SearchRepository searchRepository, SharedUseCase sharedUseCase) {
    return new CollectionViewModel(api, repo, searchRepository, sharedUseCase);
  }
}
