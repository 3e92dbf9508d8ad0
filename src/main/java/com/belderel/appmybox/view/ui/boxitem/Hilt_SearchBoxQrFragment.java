/*
 * Abstract HiltFragment whose injectMembers casts the component to
 * SearchBoxQrFragment_GeneratedInjector and passes this object in, cast unchecked to
 * SearchBoxQrFragment, for injection.
 */
package com.belderel.appmybox.view.ui.boxitem;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchBoxQrFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((SearchBoxQrFragment_GeneratedInjector) component).injectSearchBoxQrFragment(UnsafeCasts.<SearchBoxQrFragment>unsafeCast(this));
  }
}
