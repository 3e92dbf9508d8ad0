/*
 * Holds typed references to the five views of the box row layout and offers static factories that
 * either inflate that layout or wrap an already inflated view. The overloads without a component
 * look up DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.recycler_view_box to ViewDataBinding, and callers then reach each view through the
 * final fields.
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

public abstract class RecyclerViewBoxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionSheet;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * Each view argument is stored in the field of the same name, so a subclass must supply them in
   * exactly this parameter order.
   */
  protected RecyclerViewBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionSheet, ImageView image, TextView location, TextView name, TextView number) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSheet = actionSheet;
    this.image = image;
    this.location = location;
    this.name = name;
    this.number = number;
  }

  @NonNull
  public static RecyclerViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it, which is the usual choice inside a list adapter.
    return ViewDataBinding.<RecyclerViewBoxBinding>inflateInternal(inflater, R.layout.recycler_view_box, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned row has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<RecyclerViewBoxBinding>inflateInternal(inflater, R.layout.recycler_view_box, null, false, component);
  }

  public static RecyclerViewBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view came from, and the result is cast to this type.
    return (RecyclerViewBoxBinding)bind(component, view, R.layout.recycler_view_box);
  }
}
