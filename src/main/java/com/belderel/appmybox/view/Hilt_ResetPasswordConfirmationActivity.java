/*
 * injectMembers casts the received component to
 * ResetPasswordConfirmationActivity_GeneratedInjector and hands it this object, cast unchecked to
 * ResetPasswordConfirmationActivity, for field injection.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResetPasswordConfirmationActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((ResetPasswordConfirmationActivity_GeneratedInjector) component).injectResetPasswordConfirmationActivity(UnsafeCasts.<ResetPasswordConfirmationActivity>unsafeCast(this));
  }
}
