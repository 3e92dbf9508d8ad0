/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * MyAccountFragment_GeneratedInjector and passes this object in, cast unchecked to
 * MyAccountFragment, for injection.
 */
package com.belderel.appmybox.view.ui.myaccount;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyAccountFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((MyAccountFragment_GeneratedInjector) component).injectMyAccountFragment(UnsafeCasts.<MyAccountFragment>unsafeCast(this));
  }
}
