/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * EditBoxFragment_GeneratedInjector and passes this object in, cast unchecked to EditBoxFragment.
 */
package com.belderel.appmybox.view.ui.box;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditBoxFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((EditBoxFragment_GeneratedInjector) component).injectEditBoxFragment(UnsafeCasts.<EditBoxFragment>unsafeCast(this));
  }
}
