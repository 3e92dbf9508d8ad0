/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * BoxItemFragment_GeneratedInjector and passes this object in, cast unchecked to BoxItemFragment.
 */
package com.belderel.appmybox.view.ui.boxitem;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BoxItemFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((BoxItemFragment_GeneratedInjector) component).injectBoxItemFragment(UnsafeCasts.<BoxItemFragment>unsafeCast(this));
  }
}
