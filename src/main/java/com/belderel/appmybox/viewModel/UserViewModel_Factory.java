/*
 * Builds UserViewModel instances for Dagger from three providers: api service, user repository and
 * shared use case. The constructor and create() store the providers and resolve none of them. Each
 * get() pulls one value from every provider and passes them to newInstance, which invokes the
 * UserViewModel constructor.
 */
package com.belderel.appmybox.viewModel;

import com.belderel.appmybox.data.UserRepository;
import com.belderel.appmybox.network.ApiService;
import com.belderel.appmybox.useCase.SharedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<ApiService> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedUseCase> sharedUseCaseProvider;

  public UserViewModel_Factory(Provider<ApiService> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedUseCaseProvider = sharedUseCaseProvider;
  }

  @Override
  public UserViewModel get() {
    // Values are fetched in constructor order: api, userRepository, sharedUseCase. A fresh view
    // model is built on every call, while each dependency follows its provider's scope.
    return newInstance(apiProvider.get(), userRepositoryProvider.get(), sharedUseCaseProvider.get());
  }

  public static UserViewModel_Factory create(Provider<ApiService> apiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedUseCase> sharedUseCaseProvider) {
    return new UserViewModel_Factory(apiProvider, userRepositoryProvider, sharedUseCaseProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies and want the view model
   * without providers.
   */
  public static UserViewModel newInstance(ApiService api, UserRepository userRepository,
      SharedUseCase sharedUseCase) {
    return new UserViewModel(api, userRepository, sharedUseCase);
  }
}
