/*
 * Provides typed fields for the three views of the combined-object row layout, plus static
 * factories that inflate R.layout.recycler_view_combined_object or bind an existing view from it.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated versions, which call into ViewDataBinding.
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

public abstract class RecyclerViewCombinedObjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionSheet;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * View arguments are kept in the same-named final fields, in this parameter order.
   */
  protected RecyclerViewCombinedObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionSheet, ImageView image, TextView title) {
    // The local field count sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSheet = actionSheet;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static RecyclerViewCombinedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewCombinedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<RecyclerViewCombinedObjectBinding>inflateInternal(inflater, R.layout.recycler_view_combined_object, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewCombinedObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and forwards to the parentless form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewCombinedObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RecyclerViewCombinedObjectBinding>inflateInternal(inflater, R.layout.recycler_view_combined_object, null, false, component);
  }

  public static RecyclerViewCombinedObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewCombinedObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view came from, and the result is cast to this type.
    return (RecyclerViewCombinedObjectBinding)bind(component, view, R.layout.recycler_view_combined_object);
  }
}
