/*
 * Base binding for the edit-box screen: holds ten views passed in by a subclass and one
 * BoxViewModel variable. Its static factories either inflate R.layout.fragment_edit_box or attach
 * to a view that already exists. The shorter factories add DataBindingUtil's default component and
 * forward to the longer ones, which give the layout id to ViewDataBinding. The subclass supplies
 * setViewModel, so it decides whether setting a model triggers a redraw.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.BoxViewModel;

public abstract class FragmentEditBoxBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected BoxViewModel mViewModel;

  // views
  @NonNull
  public final TextView boxname;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final Spinner collections;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatButton save;

  /**
   * The ten views arrive in this fixed order and go into final fields, so a subclass must cast its
   * slots to match these parameter types and positions. _localFieldCount tells ViewDataBinding how
   * many observable-field listener slots the subclass will use.
   */
  protected FragmentEditBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boxname, RecyclerView categoryRecyclerView, Spinner collections,
      AppCompatEditText description, TextView expirationDate, ImageView image, ImageView imageIcon,
      RecyclerView locationRecyclerView, AppCompatEditText name, AppCompatButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxname = boxname;
    this.categoryRecyclerView = categoryRecyclerView;
    this.collections = collections;
    this.description = description;
    this.expirationDate = expirationDate;
    this.image = image;
    this.imageIcon = imageIcon;
    this.locationRecyclerView = locationRecyclerView;
    this.name = name;
    this.save = save;
  }

  public abstract void setViewModel(@Nullable BoxViewModel viewModel);

  @Nullable
  public BoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. When attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditBoxBinding>inflateInternal(inflater, R.layout.fragment_edit_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentEditBoxBinding>inflateInternal(inflater, R.layout.fragment_edit_box, null, false, component);
  }

  @NonNull
  public static FragmentEditBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_edit_box, because the base bind
    // chooses the binding by that layout id.
    return (FragmentEditBoxBinding)bind(component, view, R.layout.fragment_edit_box);
  }
}
