/*
 * injectMembers casts the received component to RegisterActivity_GeneratedInjector and hands it
 * this object, cast unchecked to RegisterActivity, for injection.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegisterActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((RegisterActivity_GeneratedInjector) component).injectRegisterActivity(UnsafeCasts.<RegisterActivity>unsafeCast(this));
  }
}
