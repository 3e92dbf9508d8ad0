/*
 * Superclass of RegisterResendConfirmationCodeActivity; injectMembers casts the component to
 * RegisterResendConfirmationCodeActivity_GeneratedInjector and passes this instance in, cast
 * unchecked, for injection.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegisterResendConfirmationCodeActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((RegisterResendConfirmationCodeActivity_GeneratedInjector) component).injectRegisterResendConfirmationCodeActivity(UnsafeCasts.<RegisterResendConfirmationCodeActivity>unsafeCast(this));
  }
}
