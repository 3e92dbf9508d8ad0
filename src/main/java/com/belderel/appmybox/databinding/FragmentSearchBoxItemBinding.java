/*
 * Abstract data-binding type for the fragment_search_box_item layout. It holds that layout's two
 * RecyclerViews and two bindable view model fields, one BoxViewModel and one ItemViewModel. A
 * concrete subclass implements the two setters and assigns the protected fields, which the getters
 * simply return. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the
 * static ViewDataBinding bind with this layout's ID. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import com.belderel.appmybox.viewModel.BoxViewModel;
import com.belderel.appmybox.viewModel.ItemViewModel;

public abstract class FragmentSearchBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView boxRecyclerView;

  @NonNull
  public final RecyclerView itemRecyclerView;

  /**
   * Protected so that the subclass setters can assign it; the getter returns whatever was last
   * set, which is null until a setter runs.
   */
  @Bindable
  protected BoxViewModel mBoxViewModel;

  @Bindable
  protected ItemViewModel mItemViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass will register.
   */
  protected FragmentSearchBoxItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView boxRecyclerView, RecyclerView itemRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxRecyclerView = boxRecyclerView;
    this.itemRecyclerView = itemRecyclerView;
  }

  /**
   * The subclass decides how setting a box view model refreshes the layout.
   */
  public abstract void setBoxViewModel(@Nullable BoxViewModel boxViewModel);

  @Nullable
  public BoxViewModel getBoxViewModel() {
    return mBoxViewModel;
  }

  public abstract void setItemViewModel(@Nullable ItemViewModel itemViewModel);

  @Nullable
  public ItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static FragmentSearchBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding, cast to this type; root and attachToRoot have
    // their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentSearchBoxItemBinding>inflateInternal(inflater, R.layout.fragment_search_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no layout parameters from a parent, and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree is detached.
    return ViewDataBinding.<FragmentSearchBoxItemBinding>inflateInternal(inflater, R.layout.fragment_search_box_item, null, false, component);
  }

  public static FragmentSearchBoxItemBinding bind(@NonNull View view) {
    // Binds a view that already exists rather than inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBoxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding bind receives this layout's ID, and its result is cast to this
    // type.
    return (FragmentSearchBoxItemBinding)bind(component, view, R.layout.fragment_search_box_item);
  }
}
