/*
 * Abstract HiltFragment whose injectMembers casts the component to
 * SearchCollectionFragment_GeneratedInjector and passes this object in, cast unchecked to
 * SearchCollectionFragment, for injection.
 */
package com.belderel.appmybox.view.ui.collection;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchCollectionFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((SearchCollectionFragment_GeneratedInjector) component).injectSearchCollectionFragment(UnsafeCasts.<SearchCollectionFragment>unsafeCast(this));
  }
}
