/*
 * Abstract HiltFragment whose injectMembers casts the component to FAQFragment_GeneratedInjector
 * and passes this object in, cast unchecked to FAQFragment.
 */
package com.belderel.appmybox.view.ui.faq;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FAQFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((FAQFragment_GeneratedInjector) component).injectFAQFragment(UnsafeCasts.<FAQFragment>unsafeCast(this));
  }
}
