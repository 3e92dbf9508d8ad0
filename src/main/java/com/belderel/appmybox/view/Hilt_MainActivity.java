/*
 * injectMembers casts the received component to MainActivity_GeneratedInjector and hands it this
 * object, cast unchecked to MainActivity.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
