/*
 * injectMembers casts the received component to WelcomeActivity_GeneratedInjector and hands it
 * this object, cast unchecked to WelcomeActivity.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WelcomeActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((WelcomeActivity_GeneratedInjector) component).injectWelcomeActivity(UnsafeCasts.<WelcomeActivity>unsafeCast(this));
  }
}
