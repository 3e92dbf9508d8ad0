/*
 * Gives HiltReceiver its injection step: the component is cast to
 * BoxAlarmReceiver_GeneratedInjector, which sets this receiver's injected fields.
 */
package com.belderel.appmybox.receiver;

import com.belderel.appmybox.hilt.HiltReceiver;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BoxAlarmReceiver extends HiltReceiver {
  @Override
  protected void injectMembers(Object component) {
    ((BoxAlarmReceiver_GeneratedInjector) component).injectBoxAlarmReceiver(UnsafeCasts.<BoxAlarmReceiver>unsafeCast(this));
  }
}
