/*
 * injectMembers casts the received component to SearchActivity_GeneratedInjector and hands it this
 * object, cast unchecked to SearchActivity.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((SearchActivity_GeneratedInjector) component).injectSearchActivity(UnsafeCasts.<SearchActivity>unsafeCast(this));
  }
}
