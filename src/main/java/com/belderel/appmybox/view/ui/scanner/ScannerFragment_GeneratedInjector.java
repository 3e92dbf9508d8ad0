/*
 * Declares one void method that injects dependencies into the ScannerFragment instance passed to
 * it.
 */
package com.belderel.appmybox.view.ui.scanner;

public interface ScannerFragment_GeneratedInjector {
  void injectScannerFragment(ScannerFragment scannerFragment);
}
