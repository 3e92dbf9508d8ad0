/*
 * A component implementing this injects TrackActivitiesDialogFragment's fields through its one
 * method.
 */
package com.belderel.appmybox.view.ui.alert;

public interface TrackActivitiesDialogFragment_GeneratedInjector {
  void injectTrackActivitiesDialogFragment(TrackActivitiesDialogFragment trackActivitiesDialogFragment);
}
