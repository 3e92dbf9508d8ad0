/*
 * injectMembers casts the received component to ResetPasswordActivity_GeneratedInjector and hands
 * it this object, cast unchecked to ResetPasswordActivity, for injection.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResetPasswordActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((ResetPasswordActivity_GeneratedInjector) component).injectResetPasswordActivity(UnsafeCasts.<ResetPasswordActivity>unsafeCast(this));
  }
}
