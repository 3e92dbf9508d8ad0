/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * EditItemFragment_GeneratedInjector and passes this object in, cast unchecked to
 * EditItemFragment.
 */
package com.belderel.appmybox.view.ui.item;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditItemFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((EditItemFragment_GeneratedInjector) component).injectEditItemFragment(UnsafeCasts.<EditItemFragment>unsafeCast(this));
  }
}
