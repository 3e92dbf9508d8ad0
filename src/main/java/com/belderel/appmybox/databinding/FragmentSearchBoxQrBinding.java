/*
 * Declares the data binding type for the fragment_search_box_qr layout, which holds the one
 * RecyclerView that layout exposes and a bindable CollectionViewModel reference. Callers get an
 * instance from an inflate overload, which inflates that layout resource, or from bind on a view
 * that is already inflated. The non-deprecated overloads forward the default binding component
 * from DataBindingUtil to the deprecated ones. The concrete subclass implements setViewModel, and
 * getViewModel reads back the shared mViewModel field.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.CollectionViewModel;

public abstract class FragmentSearchBoxQrBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerBoxQr;

  /**
   * Marked bindable and written by the subclass's setViewModel; it stays null until that setter is
   * called.
   */
  @Bindable
  protected CollectionViewModel mViewModel;

  protected FragmentSearchBoxQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerBoxQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerBoxQr = recyclerBoxQr;
  }

  public abstract void setViewModel(@Nullable CollectionViewModel viewModel);

  @Nullable
  public CollectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only shapes the layout
   * parameters and the caller attaches the view.
   */
  @NonNull
  public static FragmentSearchBoxQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBoxQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBoxQrBinding>inflateInternal(inflater, R.layout.fragment_search_box_qr, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and carries no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchBoxQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBoxQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBoxQrBinding>inflateInternal(inflater, R.layout.fragment_search_box_qr, null, false, component);
  }

  /**
   * Binds a view that already exists; the cast to this type assumes the view was inflated from
   * fragment_search_box_qr.
   */
  public static FragmentSearchBoxQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBoxQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBoxQrBinding)bind(component, view, R.layout.fragment_search_box_qr);
  }
}
