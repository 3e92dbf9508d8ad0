/*
 * Abstract HiltActivity that HomeActivity extends; injectMembers casts the component to
 * HomeActivity_GeneratedInjector and passes this activity in.
 */
package com.belderel.appmybox.view;

import com.belderel.appmybox.hilt.HiltActivity;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeActivity extends HiltActivity {
  @Override
  protected void injectMembers(Object component) {
    ((HomeActivity_GeneratedInjector) component).injectHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
  }
}
