/*
 * Abstract HiltBaseFragment whose injectMembers casts the component to
 * EditCollectionFragment_GeneratedInjector and passes this object in, cast unchecked to
 * EditCollectionFragment, for injection.
 */
package com.belderel.appmybox.view.ui.collection;

import com.belderel.appmybox.hilt.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EditCollectionFragment extends HiltBaseFragment {
  @Override
  protected void injectMembers(Object component) {
    ((EditCollectionFragment_GeneratedInjector) component).injectEditCollectionFragment(UnsafeCasts.<EditCollectionFragment>unsafeCast(this));
  }
}
