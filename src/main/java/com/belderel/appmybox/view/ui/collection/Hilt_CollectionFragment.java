/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * CollectionFragment_GeneratedInjector and passes this object in, cast unchecked to
 * CollectionFragment, for injection.
 */
package com.belderel.appmybox.view.ui.collection;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CollectionFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((CollectionFragment_GeneratedInjector) component).injectCollectionFragment(UnsafeCasts.<CollectionFragment>unsafeCast(this));
  }
}
