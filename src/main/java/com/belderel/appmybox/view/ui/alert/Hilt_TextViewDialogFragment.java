/*
 * Abstract HiltDialogFragment whose injectMembers casts the component to
 * TextViewDialogFragment_GeneratedInjector and passes this object in, cast unchecked to
 * TextViewDialogFragment.
 */
package com.belderel.appmybox.view.ui.alert;

import com.belderel.appmybox.hilt.HiltDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TextViewDialogFragment extends HiltDialogFragment {
  @Override
  protected void injectMembers(Object component) {
    ((TextViewDialogFragment_GeneratedInjector) component).injectTextViewDialogFragment(UnsafeCasts.<TextViewDialogFragment>unsafeCast(this));
  }
}
