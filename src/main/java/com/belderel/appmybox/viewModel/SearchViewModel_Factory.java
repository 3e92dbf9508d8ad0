/*
 * Builds SearchViewModel instances for Dagger. The factory stores one Provider for each of the
 * four dependencies, and the constructor and create() only keep those providers. get() resolves
 * every provider and passes the values to newInstance, which calls the SearchViewModel
 * constructor. No dependency is looked up before get() runs.
 */
package com.belderel.appmybox.viewModel;

import com.belderel.appmybox.data.SearchRepository;
import com.belderel.appmybox.db.AppMyBoxRepo;
import com.belderel.appmybox.network.ApiService;
import com.belderel.appmybox.useCase.SharedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<AppMyBoxRepo> repoProvider;

  private final Provider<SharedUseCase> sharedUseCaseProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<AppMyBoxRepo> repoProvider, Provider<SharedUseCase> sharedUseCaseProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.repoProvider = repoProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call fetches all four values again, in the constructor's order: api, repo,
    // sharedUseCase, searchRepository. Whether those objects are new or shared depends on each
    // provider's own scope, so this factory builds a new view model on every call.
    return newInstance(apiProvider.get(), repoProvider.get(), sharedUseCaseProvider.get(), searchRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<AppMyBoxRepo> repoProvider, Provider<SharedUseCase> sharedUseCaseProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_Factory(apiProvider, repoProvider, sharedUseCaseProvider, searchRepositoryProvider);
  }

  /**
   * This is a static path for callers that already hold resolved dependencies; it skips the
   * providers entirely.
   */
  public static SearchViewModel newInstance(ApiService api, AppMyBoxRepo repo,
      SharedUseCase sharedUseCase, SearchRepository searchRepository) {
    return new SearchViewModel(api, repo, sharedUseCase, searchRepository);
  }
}
