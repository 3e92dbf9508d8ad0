/*
 * Creates UserShareViewModel instances for Dagger from two providers, one for the api service and
 * one for the shared use case. The constructor and create() only store those providers. get()
 * resolves both and hands them to newInstance, which calls the view model's constructor.
 */
package com.belderel.appmybox.viewModel;

import com.belderel.appmybox.network.ApiService;
import com.belderel.appmybox.useCase.SharedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserShareViewModel_Factory implements Factory<UserShareViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<SharedUseCase> sharedUseCaseProvider;

  public UserShareViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public UserShareViewModel get() {
    // Both providers are resolved again on every call, so each get() returns a newly built
    // UserShareViewModel.
    return newInstance(apiProvider.get(), sharedUseCaseProvider.get());
  }

  public static UserShareViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    return new UserShareViewModel_Factory(apiProvider, sharedUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it bypasses the providers.
   */
  public static UserShareViewModel newInstance(ApiService api, SharedUseCase sharedUseCase) {
    return new UserShareViewModel(api, sharedUseCase);
  }
}
