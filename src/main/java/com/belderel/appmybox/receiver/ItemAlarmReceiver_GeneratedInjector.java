package com.belderel.appmybox.receiver;

public interface ItemAlarmReceiver_GeneratedInjector {
  /**
   * The component implementing this sets the receiver's injected fields.
   */
  void injectItemAlarmReceiver(ItemAlarmReceiver itemAlarmReceiver);
}
