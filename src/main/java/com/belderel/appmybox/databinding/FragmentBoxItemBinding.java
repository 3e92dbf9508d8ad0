/*
 * Base binding for the box-and-item layout: holds the four views a subclass passes in and two
 * view-model variables. Its static factories either inflate R.layout.fragment_box_item or attach
 * to a view that already exists. Each short inflate or bind overload fills in DataBindingUtil's
 * default component and forwards to the longer form, which hands the layout id to ViewDataBinding.
 * How a newly set model is marked and redrawn is left to the abstract setters in the subclass.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.BoxViewModel;
import com.belderel.appmybox.viewModel.ItemViewModel;

public abstract class FragmentBoxItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected BoxViewModel mBoxViewModel;

  @Bindable
  protected ItemViewModel mItemViewModel;

  // views
  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final TextView collection;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final AppCompatButton scanAddEdit;

  /**
   * _localFieldCount tells ViewDataBinding how many observable-field listener slots the subclass
   * will use. The four views are stored in final fields, so they stay fixed for the life of the
   * binding.
   */
  protected FragmentBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView boxRecyclerView, TextView collection, RecyclerView itemRecyclerView,
      AppCompatButton scanAddEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxRecyclerView = boxRecyclerView;
    this.collection = collection;
    this.itemRecyclerView = itemRecyclerView;
    this.scanAddEdit = scanAddEdit;
  }

  public abstract void setBoxViewModel(@Nullable BoxViewModel boxViewModel);

  public abstract void setItemViewModel(@Nullable ItemViewModel itemViewModel);

  @Nullable
  public BoxViewModel getBoxViewModel() {
    return mBoxViewModel;
  }

  @Nullable
  public ItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. As with LayoutInflater, when attachToRoot is
    // true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBoxItemBinding>inflateInternal(inflater, R.layout.fragment_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentBoxItemBinding>inflateInternal(inflater, R.layout.fragment_box_item, null, false, component);
  }

  @NonNull
  public static FragmentBoxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBoxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_box_item, because the base bind
    // chooses the binding by that layout id.
    return (FragmentBoxItemBinding)bind(component, view, R.layout.fragment_box_item);
  }
}
