/*
 * Gives typed access to the one TextView, name, of the spinner_view_box layout. Each factory ends
 * in ViewDataBinding.inflateInternal or bind with that layout id, and the overloads lacking a
 * component pass DataBindingUtil.getDefaultComponent(). The protected constructor is for the
 * concrete subclass that supplies the found view.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.R;

public abstract class SpinnerViewBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  protected SpinnerViewBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static SpinnerViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerViewBoxBinding>inflateInternal(inflater, R.layout.spinner_view_box, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerViewBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not resolved against one.
    return ViewDataBinding.<SpinnerViewBoxBinding>inflateInternal(inflater, R.layout.spinner_view_box, null, false, component);
  }

  public static SpinnerViewBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerViewBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a spinner_view_box layout, since binding is keyed by
    // that layout id.
    return (SpinnerViewBoxBinding)bind(component, view, R.layout.spinner_view_box);
  }
}
