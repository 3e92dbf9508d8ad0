/*
 * Abstract HiltFragment whose injectMembers casts the component to InfoFragment_GeneratedInjector
 * and passes this object in, cast unchecked to InfoFragment.
 */
package com.belderel.appmybox.view.ui.info;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InfoFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((InfoFragment_GeneratedInjector) component).injectInfoFragment(UnsafeCasts.<InfoFragment>unsafeCast(this));
  }
}
