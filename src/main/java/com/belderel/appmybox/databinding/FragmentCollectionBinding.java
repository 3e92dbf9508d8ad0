/*
 * Base binding for the collection screen: keeps the add button and list view handed in by a
 * subclass, plus one CollectionViewModel variable. Its static factories either inflate
 * R.layout.fragment_collection or attach to a view that already exists. Each shorter factory
 * supplies DataBindingUtil's default component and forwards to the longer one, which passes the
 * layout id to ViewDataBinding. Marking changes and redrawing when a model is set is left to the
 * subclass's setViewModel.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.CollectionViewModel;

public abstract class FragmentCollectionBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CollectionViewModel mViewModel;

  // views
  @NonNull
  public final AppCompatButton addCollection;

  @NonNull
  public final RecyclerView collectionRecyclerView;

  /**
   * Both views go into final fields, so a subclass must pass them in this order: button first,
   * then list.
   */
  protected FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addCollection, RecyclerView collectionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCollection = addCollection;
    this.collectionRecyclerView = collectionRecyclerView;
  }

  public abstract void setViewModel(@Nullable CollectionViewModel viewModel);

  @Nullable
  public CollectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. When attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, null, false, component);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_collection, because the base bind
    // picks the binding by that layout id.
    return (FragmentCollectionBinding)bind(component, view, R.layout.fragment_collection);
  }
}
