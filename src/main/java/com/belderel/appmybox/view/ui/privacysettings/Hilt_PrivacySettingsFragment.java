/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * PrivacySettingsFragment_GeneratedInjector and passes this object in, cast unchecked to
 * PrivacySettingsFragment, for field injection.
 */
package com.belderel.appmybox.view.ui.privacysettings;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrivacySettingsFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((PrivacySettingsFragment_GeneratedInjector) component).injectPrivacySettingsFragment(UnsafeCasts.<PrivacySettingsFragment>unsafeCast(this));
  }
}
