/*
 * Superclass of RegisterConfirmationActivity; injectMembers casts the component to
 * RegisterConfirmationActivity_GeneratedInjector and passes this instance in, cast unchecked.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegisterConfirmationActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((RegisterConfirmationActivity_GeneratedInjector) component).injectRegisterConfirmationActivity(UnsafeCasts.<RegisterConfirmationActivity>unsafeCast(this));
  }
}
