package com.belderel.appmybox.receiver;

public interface BoxAlarmReceiver_GeneratedInjector {
  /**
   * The component implementing this sets the receiver's injected fields.
   */
  void injectBoxAlarmReceiver(BoxAlarmReceiver boxAlarmReceiver);
}
