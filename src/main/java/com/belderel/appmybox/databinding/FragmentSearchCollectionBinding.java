/*
 * Declares the data binding type for the fragment_search_collection layout. It exposes the results
 * RecyclerView, the loading ProgressBar and the two no-results TextViews, plus a bindable
 * SearchViewModel. Instances come from the inflate overloads, which inflate that layout resource,
 * or from bind on an existing view; the non-deprecated forms forward DataBindingUtil's default
 * component. The concrete subclass fills the view fields through the protected constructor and
 * implements setViewModel, and getViewModel returns whatever that setter last stored.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.SearchViewModel;

public abstract class FragmentSearchCollectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView combinedSearchRecyclerView;

  @NonNull
  public final ProgressBar searchLoading;

  @NonNull
  public final TextView searchNoResultsDescription;

  @NonNull
  public final TextView searchNoResultsTitle;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The subclass must pass the views in this exact order. The two TextView parameters share a
   * type, so swapping them would compile but would exchange the title and description fields.
   */
  protected FragmentSearchCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView combinedSearchRecyclerView, ProgressBar searchLoading,
      TextView searchNoResultsDescription, TextView searchNoResultsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.combinedSearchRecyclerView = combinedSearchRecyclerView;
    this.searchLoading = searchLoading;
    this.searchNoResultsDescription = searchNoResultsDescription;
    this.searchNoResultsTitle = searchNoResultsTitle;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller attaches the
   * returned view.
   */
  @NonNull
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCollectionBinding>inflateInternal(inflater, R.layout.fragment_search_collection, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is not attached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchCollectionBinding>inflateInternal(inflater, R.layout.fragment_search_collection, null, false, component);
  }

  public static FragmentSearchCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view belongs to fragment_search_collection; a
    // binding for another layout throws ClassCastException.
    return (FragmentSearchCollectionBinding)bind(component, view, R.layout.fragment_search_collection);
  }
}
