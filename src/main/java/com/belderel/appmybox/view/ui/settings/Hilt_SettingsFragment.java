/*
 * Injects SettingsFragment's members: the component passed to injectMembers is cast to its
 * injector type and given this fragment.
 */
package com.belderel.appmybox.view.ui.settings;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingsFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((SettingsFragment_GeneratedInjector) component).injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
  }
}
