/*
 * Injects ScannerFragment's members: the component passed to injectMembers is cast to its injector
 * type and given this fragment.
 */
package com.belderel.appmybox.view.ui.scanner;

import com.belderel.appmybox.hilt.HiltFragment;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ScannerFragment extends HiltFragment {
  @Override
  protected void injectMembers(Object component) {
    ((ScannerFragment_GeneratedInjector) component).injectScannerFragment(UnsafeCasts.<ScannerFragment>unsafeCast(this));
  }
}
