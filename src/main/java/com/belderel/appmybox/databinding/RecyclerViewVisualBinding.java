/*
 * Gives typed access to the two views of the recycler_view_visual layout: an ImageView in image
 * and a FrameLayout in layout. Each static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that single layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Instances come from these factories, and the protected
 * constructor is for a concrete subclass that hands over the views it has found.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.R;

public abstract class RecyclerViewVisualBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout layout;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * RecyclerViewVisualBindingImpl passes 0.
   */
  protected RecyclerViewVisualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
  }

  @NonNull
  public static RecyclerViewVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewVisualBinding>inflateInternal(inflater, R.layout.recycler_view_visual, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewVisualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewVisualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout parameters have nothing to resolve
    // against.
    return ViewDataBinding.<RecyclerViewVisualBinding>inflateInternal(inflater, R.layout.recycler_view_visual, null, false, component);
  }

  public static RecyclerViewVisualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewVisualBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerViewVisualBinding)bind(component, view, R.layout.recycler_view_visual);
  }
}
