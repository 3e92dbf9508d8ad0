/*
 * Hooks a DialogFragment subclass into Hilt through a FragmentInjection made from this fragment
 * and injectMembers. Attaching injects once, and getContext and the layout inflater carry the
 * helper's wrapped context. generatedComponent and componentManager both use its single lazily
 * created manager.
 */
package com.belderel.appmybox.hilt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.DialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's generated base for an @AndroidEntryPoint dialog fragment; each Hilt_X only names its injector in
 * injectMembers.
 */
public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  private final FragmentInjection injection = new FragmentInjection(this, this::injectMembers);

  /** Casts the fragment component to the class's injector and injects this fragment. */
  protected abstract void injectMembers(Object component);

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Hands over the raw host context from super, not the overridden getContext, which returns the
    // wrapper.
    injection.onAttach(super.getContext());
  }

  @Override
  public Context getContext() {
    return injection.getContext(super.getContext());
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through the returned inflater see a context wrapped for this fragment.
    return injection.wrap(super.onGetLayoutInflater(savedInstanceState));
  }

  @Override
  public final Object generatedComponent() {
    return injection.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    return injection.componentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so Hilt view models resolve for this dialog.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
