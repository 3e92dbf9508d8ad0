/*
 * injectMembers casts the received component to WizardActivity_GeneratedInjector and hands it this
 * object, cast unchecked to WizardActivity.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WizardActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((WizardActivity_GeneratedInjector) component).injectWizardActivity(UnsafeCasts.<WizardActivity>unsafeCast(this));
  }
}
