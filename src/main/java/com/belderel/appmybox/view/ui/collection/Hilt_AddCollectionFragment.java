/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * AddCollectionFragment_GeneratedInjector and passes this object in, cast unchecked to
 * AddCollectionFragment.
 */
package com.belderel.appmybox.view.ui.collection;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddCollectionFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((AddCollectionFragment_GeneratedInjector) component).injectAddCollectionFragment(UnsafeCasts.<AddCollectionFragment>unsafeCast(this));
  }
}
