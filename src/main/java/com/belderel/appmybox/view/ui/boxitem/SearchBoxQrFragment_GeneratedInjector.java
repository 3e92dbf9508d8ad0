/*
 * Declares one void method that injects dependencies into the SearchBoxQrFragment instance passed
 * to it.
 */
package com.belderel.appmybox.view.ui.boxitem;

public interface SearchBoxQrFragment_GeneratedInjector {
  void injectSearchBoxQrFragment(SearchBoxQrFragment searchBoxQrFragment);
}
