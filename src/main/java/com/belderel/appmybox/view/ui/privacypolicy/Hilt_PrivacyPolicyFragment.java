/*
 * Abstract HiltFragment whose injectMembers casts the component to
 * PrivacyPolicyFragment_GeneratedInjector and passes this object in, cast unchecked to
 * PrivacyPolicyFragment, for injection.
 */
package com.belderel.appmybox.view.ui.privacypolicy;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PrivacyPolicyFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((PrivacyPolicyFragment_GeneratedInjector) component).injectPrivacyPolicyFragment(UnsafeCasts.<PrivacyPolicyFragment>unsafeCast(this));
  }
}
