/*
 * injectMembers casts the received component to SplashScreenActivity_GeneratedInjector and hands
 * it this object, cast unchecked to SplashScreenActivity, for injection.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashScreenActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((SplashScreenActivity_GeneratedInjector) component).injectSplashScreenActivity(UnsafeCasts.<SplashScreenActivity>unsafeCast(this));
  }
}
