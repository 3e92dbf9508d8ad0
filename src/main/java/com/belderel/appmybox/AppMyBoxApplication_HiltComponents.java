/*
 * Declares the Dagger component tree that Hilt uses to inject this app's objects, nested by
 * lifetime. SingletonC is the root, with ActivityRetainedC and ServiceC as children;
 * ActivityRetainedC owns ActivityC and ViewModelC; ActivityC owns FragmentC and ViewC; FragmentC
 * owns ViewWithFragmentC. Each child is reachable only through a builder module listed in its
 * parent, which binds the child's Builder to Hilt's generic builder interface. Hilt's component
 * managers fetch that builder through an entry point the parent implements. Each
 * *_GeneratedInjector interface a component implements gives that component an inject method for
 * one Android class.
 */
package com.belderel.appmybox;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.belderel.appmybox.di.NetworkModule;
import com.belderel.appmybox.di.SingletoneModule;
import com.belderel.appmybox.receiver.BoxAlarmReceiver_GeneratedInjector;
import com.belderel.appmybox.receiver.ItemAlarmReceiver_GeneratedInjector;
import com.belderel.appmybox.view.HomeActivity_GeneratedInjector;
import com.belderel.appmybox.view.LoginActivity_GeneratedInjector;
import com.belderel.appmybox.view.MainActivity_GeneratedInjector;
import com.belderel.appmybox.view.RegisterActivity_GeneratedInjector;
import com.belderel.appmybox.view.RegisterConfirmationActivity_GeneratedInjector;
import com.belderel.appmybox.view.RegisterResendConfirmationCodeActivity_GeneratedInjector;
import com.belderel.appmybox.view.ResetPasswordActivity_GeneratedInjector;
import com.belderel.appmybox.view.ResetPasswordConfirmationActivity_GeneratedInjector;
import com.belderel.appmybox.view.SearchActivity_GeneratedInjector;
import com.belderel.appmybox.view.SplashScreenActivity_GeneratedInjector;
import com.belderel.appmybox.view.WelcomeActivity_GeneratedInjector;
import com.belderel.appmybox.view.WizardActivity_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.AddCustomFieldDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.SharedUserInputDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.TextViewDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.TrackActivitiesDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.YesDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.YesNoDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.YesNoInputDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.alert.YesNoSelectDialogFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.box.AddBoxFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.box.EditBoxFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.boxitem.BoxItemFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.boxitem.SearchBoxItemFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.boxitem.SearchBoxQrFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.collection.AddCollectionFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.collection.CollectionFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.collection.EditCollectionFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.collection.SearchCollectionFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.faq.FAQFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.info.InfoFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.item.AddItemFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.item.EditItemFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.myaccount.MyAccountFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.privacypolicy.PrivacyPolicyFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.privacysettings.PrivacySettingsFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.scanner.ScannerFragment_GeneratedInjector;
import com.belderel.appmybox.view.ui.settings.SettingsFragment_GeneratedInjector;
import com.belderel.appmybox.viewModel.BoxViewModel_HiltModules;
import com.belderel.appmybox.viewModel.CollectionViewModel_HiltModules;
import com.belderel.appmybox.viewModel.CustomCategoryViewModel_HiltModules;
import com.belderel.appmybox.viewModel.CustomFieldViewModel_HiltModules;
import com.belderel.appmybox.viewModel.CustomLocationViewModel_HiltModules;
import com.belderel.appmybox.viewModel.ItemViewModel_HiltModules;
import com.belderel.appmybox.viewModel.SearchViewModel_HiltModules;
import com.belderel.appmybox.viewModel.UserShareViewModel_HiltModules;
import com.belderel.appmybox.viewModel.UserViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Works only as a namespace for the nested components and modules.
 */
public final class AppMyBoxApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since every member is a
   * static nested type.
   */
  private AppMyBoxApplication_HiltComponents() {
  }

  /**
   * Listing ViewWithFragmentC as a subcomponent here lets FragmentC build it, because FragmentC
   * installs this module.
   */
  @dagger.Module(
      subcomponents = AppMyBoxApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract static class ViewWithFragmentCBuilderModule {
    /**
     * Dagger implements this binding with no body, so asking for ViewWithFragmentComponentBuilder
     * yields ViewWithFragmentC.Builder. This is valid only because that Builder extends the
     * requested interface.
     */
    @Binds
    abstract ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Has no modules or injectors of its own, so it offers only the bindings inherited from
   * FragmentC and its ancestors, plus what ViewWithFragmentComponent itself supplies.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Declares no methods; all of its methods come from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC, so fragment injection can use activity, retained and singleton bindings.
   * Its ViewWithFragmentCBuilderModule backs the builder exposed by
   * ViewWithFragmentComponentBuilderEntryPoint. Each listed fragment injector adds one inject
   * method. FragmentEntryPoint lets a fragment obtain its default view model factory from this
   * component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AddCustomFieldDialogFragment_GeneratedInjector,
      SharedUserInputDialogFragment_GeneratedInjector,
      TextViewDialogFragment_GeneratedInjector,
      TrackActivitiesDialogFragment_GeneratedInjector,
      YesDialogFragment_GeneratedInjector,
      YesNoDialogFragment_GeneratedInjector,
      YesNoInputDialogFragment_GeneratedInjector,
      YesNoSelectDialogFragment_GeneratedInjector,
      AddBoxFragment_GeneratedInjector,
      EditBoxFragment_GeneratedInjector,
      BoxItemFragment_GeneratedInjector,
      SearchBoxItemFragment_GeneratedInjector,
      SearchBoxQrFragment_GeneratedInjector,
      AddCollectionFragment_GeneratedInjector,
      CollectionFragment_GeneratedInjector,
      EditCollectionFragment_GeneratedInjector,
      SearchCollectionFragment_GeneratedInjector,
      FAQFragment_GeneratedInjector,
      InfoFragment_GeneratedInjector,
      AddItemFragment_GeneratedInjector,
      EditItemFragment_GeneratedInjector,
      MyAccountFragment_GeneratedInjector,
      PrivacyPolicyFragment_GeneratedInjector,
      PrivacySettingsFragment_GeneratedInjector,
      ScannerFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Inherits its methods from FragmentComponentBuilder; Hilt's fragment manager supplies the
    // fragment instance before building.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so plain views attached to an activity get a ViewC built from that
   * activity's component.
   */
  @dagger.Module(
      subcomponents = AppMyBoxApplication_HiltComponents.ViewC.class
  )
  abstract static class ViewCBuilderModule {
    /**
     * Dagger returns ViewC.Builder wherever ViewComponentBuilder is requested, including through
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    abstract ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Has no modules and no injectors, so it serves only bindings inherited from ActivityC and
   * above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Declares no methods; everything comes from ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view models are built from the
   * retained component and not from a single activity instance.
   */
  @dagger.Module(
      subcomponents = AppMyBoxApplication_HiltComponents.ViewModelC.class
  )
  abstract static class ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder, the builder HiltViewModelFactory uses
     * when it creates each view model.
     */
    @Binds
    abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * The BindsModule of each view model contributes its provider, and the HiltViewModelFactory
   * module collects them. ViewModelFactoriesEntryPoint exposes that collection to the factory. The
   * matching KeyModule entries sit one level up in ActivityRetainedC, so the view model keys can
   * be looked up without a ViewModelC. A new view model needs both its BindsModule here and its
   * KeyModule there.
   */
  @Subcomponent(
      modules = {
          BoxViewModel_HiltModules.BindsModule.class,
          CollectionViewModel_HiltModules.BindsModule.class,
          CustomCategoryViewModel_HiltModules.BindsModule.class,
          CustomFieldViewModel_HiltModules.BindsModule.class,
          CustomLocationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ItemViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          UserShareViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Methods come from ViewModelComponentBuilder, which receives the view model's inputs before
    // build is called.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, making every ActivityC a child of the retained component for
   * its activity.
   */
  @dagger.Module(
      subcomponents = AppMyBoxApplication_HiltComponents.ActivityC.class
  )
  abstract static class ActivityCBuilderModule {
    /**
     * Binds ActivityComponentBuilder to ActivityC.Builder, which
     * ActivityComponentBuilderEntryPoint on ActivityRetainedC hands to Hilt's activity manager.
     */
    @Binds
    abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Each activity injector adds an inject method. FragmentCBuilderModule and ViewCBuilderModule
   * make fragments and views children of this component; dropping either leaves its builder entry
   * point with no binding, and Dagger then reports a missing binding. The activity entry points
   * give activities their default view model factory and the creator used for Hilt view models.
   */
  @Subcomponent(
      modules = {
          AppMyBoxApplication_HiltComponents.FragmentCBuilderModule.class,
          AppMyBoxApplication_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      RegisterConfirmationActivity_GeneratedInjector,
      RegisterResendConfirmationCodeActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      ResetPasswordConfirmationActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      WelcomeActivity_GeneratedInjector,
      WizardActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Methods come from ActivityComponentBuilder; the activity instance is supplied before build.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Listed in ActivityC's modules; it makes FragmentC available through FragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = AppMyBoxApplication_HiltComponents.FragmentC.class
  )
  abstract static class FragmentCBuilderModule {
    /**
     * Lets FragmentComponentBuilderEntryPoint on ActivityC return FragmentC.Builder.
     */
    @Binds
    abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each retained component is a child of the single application-wide
   * component.
   */
  @dagger.Module(
      subcomponents = AppMyBoxApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract static class ActivityRetainedCBuilderModule {
    /**
     * Hilt obtains this builder through the ActivityRetainedComponentBuilderEntryPoint that
     * SingletonC implements.
     */
    @Binds
    abstract ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedScoped means a binding with that scope is created once per instance of this
   * component. Per Hilt, an instance outlives the activity objects that use it across
   * configuration changes. It hosts the builders for ActivityC and ViewModelC, the view model key
   * modules, the lifecycle module and the SavedStateHandle module that ViewModelC depends on.
   */
  @Subcomponent(
      modules = {
          AppMyBoxApplication_HiltComponents.ActivityCBuilderModule.class,
          AppMyBoxApplication_HiltComponents.ViewModelCBuilderModule.class,
          BoxViewModel_HiltModules.KeyModule.class,
          CollectionViewModel_HiltModules.KeyModule.class,
          CustomCategoryViewModel_HiltModules.KeyModule.class,
          CustomFieldViewModel_HiltModules.KeyModule.class,
          CustomLocationViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ItemViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          UserShareViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Methods come from ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, so each ServiceC is built from the application component.
   */
  @dagger.Module(
      subcomponents = AppMyBoxApplication_HiltComponents.ServiceC.class
  )
  abstract static class ServiceCBuilderModule {
    /**
     * ServiceComponentBuilderEntryPoint on SingletonC returns this builder when a service
     * component is needed.
     */
    @Binds
    abstract ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Has no modules or service injectors, so it holds only inherited bindings and the bindings that
   * come with ServiceComponent.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Declares no methods; all come from ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Only the root is a full Component, and Singleton ties singleton-scoped bindings to it.
   * NetworkModule, SingletoneModule, the application context and the worker factory module supply
   * app-wide bindings to every descendant. The application and both alarm receivers are injected
   * directly from this component, since they sit outside any activity. The builder entry points
   * let Hilt start the retained and service components.
   */
  @Component(
      modules = {
          AppMyBoxApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          AppMyBoxApplication_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          SingletoneModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppMyBoxApplication_GeneratedInjector,
      BoxAlarmReceiver_GeneratedInjector,
      ItemAlarmReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
