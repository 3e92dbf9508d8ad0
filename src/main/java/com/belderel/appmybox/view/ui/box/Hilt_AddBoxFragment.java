/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * AddBoxFragment_GeneratedInjector and passes this object in, cast unchecked to AddBoxFragment.
 */
package com.belderel.appmybox.view.ui.box;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddBoxFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((AddBoxFragment_GeneratedInjector) component).injectAddBoxFragment(UnsafeCasts.<AddBoxFragment>unsafeCast(this));
  }
}
