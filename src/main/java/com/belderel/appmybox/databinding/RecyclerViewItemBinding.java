/*
 * Gives typed access to the three views of the item row layout and static factories to inflate
 * R.layout.recycler_view_item or bind a view already made from it. Calls without a component use
 * DataBindingUtil's default component and go through the deprecated overloads to ViewDataBinding.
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

public abstract class RecyclerViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionSheet;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Stores actionSheet, image and name in their fields; subclasses pass them in this order.
   */
  protected RecyclerViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionSheet, ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSheet = actionSheet;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the new row.
    return ViewDataBinding.<RecyclerViewItemBinding>inflateInternal(inflater, R.layout.recycler_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component for the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the view starts detached.
    return ViewDataBinding.<RecyclerViewItemBinding>inflateInternal(inflater, R.layout.recycler_view_item, null, false, component);
  }

  public static RecyclerViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view came from, and the result is cast to this type.
    return (RecyclerViewItemBinding)bind(component, view, R.layout.recycler_view_item);
  }
}
