/*
 * Gives HiltReceiver its injection step by casting the component to
 * ItemAlarmReceiver_GeneratedInjector and injecting this receiver.
 */
package com.belderel.appmybox.receiver;

import com.belderel.appmybox.hilt.HiltReceiver;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ItemAlarmReceiver extends HiltReceiver {
  @Override
  protected void injectMembers(Object component) {
    ((ItemAlarmReceiver_GeneratedInjector) component).injectItemAlarmReceiver(UnsafeCasts.<ItemAlarmReceiver>unsafeCast(this));
  }
}
