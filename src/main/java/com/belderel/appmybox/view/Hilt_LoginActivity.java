/*
 * injectMembers casts the received component to LoginActivity_GeneratedInjector and hands it this
 * object, cast unchecked to LoginActivity.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((LoginActivity_GeneratedInjector) component).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
  }
}
