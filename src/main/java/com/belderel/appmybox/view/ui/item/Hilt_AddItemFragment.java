/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * AddItemFragment_GeneratedInjector and passes this object in, cast unchecked to AddItemFragment.
 */
package com.belderel.appmybox.view.ui.item;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddItemFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((AddItemFragment_GeneratedInjector) component).injectAddItemFragment(UnsafeCasts.<AddItemFragment>unsafeCast(this));
  }
}
