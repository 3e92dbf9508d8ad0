/*
 * One instance serves each Hilt fragment base, built with the fragment and its injectMembers
 * callback. onAttach builds the component context from the host context and runs the injector once
 * with the fragment component. getContext returns that same wrapper, and wrap gives inflaters a
 * wrapper tied to the fragment. componentManager lazily creates the single
 * FragmentComponentManager the others use. componentContext and disableGetContextFix are set
 * together on first use and never reset.
 */
package com.belderel.appmybox.hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import java.util.function.Consumer;

/**
 * The component-manager logic of Hilt's generated fragment bases, held once for the three fragment
 * kinds (HiltFragment, HiltDialogFragment, HiltBaseFragment), which pass in Fragment's own context.
 */
final class FragmentInjection {
  private final Fragment fragment;
  private final Consumer<Object> injector;
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManager;
  private boolean injected = false;

  FragmentInjection(Fragment fragment, Consumer<Object> injector) {
    this.fragment = fragment;
    this.injector = injector;
  }

  void onAttach(Context hostContext) {
    initializeComponentContext(hostContext);
    if (!injected) {
      injected = true;
      injector.accept(componentManager().generatedComponent());
    }
  }

  Context getContext(Context hostContext) {
    // Before attach the host context is null, and null is returned unless the Hilt flag, read
    // along with the first wrapper, disables this check.
    if (hostContext == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext(hostContext);
    return componentContext;
  }

  private void initializeComponentContext(Context hostContext) {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(hostContext, fragment);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(hostContext);
    }
  }

  LayoutInflater wrap(LayoutInflater inflater) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, fragment));
  }

  FragmentComponentManager componentManager() {
    // Double-checked locking; volatile makes a second thread see the finished manager.
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(fragment);
        }
      }
    }
    return componentManager;
  }
}
