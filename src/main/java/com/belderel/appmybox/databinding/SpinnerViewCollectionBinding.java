/*
 * Gives typed access to the single TextView, name, of the spinner_view_collection layout. The
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or bind with that
 * layout id. When no component is given they substitute DataBindingUtil.getDefaultComponent(). The
 * concrete subclass passes the found view to the protected constructor.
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

public abstract class SpinnerViewCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * The subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected SpinnerViewCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static SpinnerViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerViewCollectionBinding>inflateInternal(inflater, R.layout.spinner_view_collection, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerViewCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerViewCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<SpinnerViewCollectionBinding>inflateInternal(inflater, R.layout.spinner_view_collection, null, false, component);
  }

  public static SpinnerViewCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerViewCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a spinner_view_collection layout.
    return (SpinnerViewCollectionBinding)bind(component, view, R.layout.spinner_view_collection);
  }
}
