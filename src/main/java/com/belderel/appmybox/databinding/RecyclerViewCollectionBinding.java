/*
 * Gives typed access to the four views of the collection row layout and static factories that
 * inflate R.layout.recycler_view_collection or wrap a view built from it. Calls without a
 * component first take DataBindingUtil's default component, then reach the deprecated overloads
 * that hand the layout id to ViewDataBinding. Callers read actionSheet, image, subTitle and title
 * directly from the returned binding.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.R;

public abstract class RecyclerViewCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionSheet;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores each view argument in the field of the same name; subclasses must pass them in this
   * parameter order.
   */
  protected RecyclerViewCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionSheet, ImageView image, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSheet = actionSheet;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static RecyclerViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view stays detached,
    // which suits adapter rows.
    return ViewDataBinding.<RecyclerViewCollectionBinding>inflateInternal(inflater, R.layout.recycler_view_collection, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the new view carries no parent layout parameters.
    return ViewDataBinding.<RecyclerViewCollectionBinding>inflateInternal(inflater, R.layout.recycler_view_collection, null, false, component);
  }

  public static RecyclerViewCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view came from, and the result is cast to this type.
    return (RecyclerViewCollectionBinding)bind(component, view, R.layout.recycler_view_collection);
  }
}
