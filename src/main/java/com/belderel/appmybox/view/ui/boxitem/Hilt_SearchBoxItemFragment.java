/*
 * Abstract HiltFragment whose injectMembers casts the component to
 * SearchBoxItemFragment_GeneratedInjector and passes this object in, cast unchecked to
 * SearchBoxItemFragment, for injection.
 */
package com.belderel.appmybox.view.ui.boxitem;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchBoxItemFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((SearchBoxItemFragment_GeneratedInjector) component).injectSearchBoxItemFragment(UnsafeCasts.<SearchBoxItemFragment>unsafeCast(this));
  }
}
