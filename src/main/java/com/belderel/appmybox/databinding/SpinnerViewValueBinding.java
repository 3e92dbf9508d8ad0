/*
 * Binding for the spinner_view_value layout that exposes its single CheckedTextView as `value`.
 * The static inflate methods build that layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that was already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the actual work.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.R;

public abstract class SpinnerViewValueBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView value;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for this binding;
   * the implementation passes 0.
   */
  protected SpinnerViewValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
  }

  @NonNull
  public static SpinnerViewValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerViewValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerViewValueBinding>inflateInternal(inflater, R.layout.spinner_view_value, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerViewValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached and without layout parameters from a
    // parent, and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerViewValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpinnerViewValueBinding>inflateInternal(inflater, R.layout.spinner_view_value, null, false, component);
  }

  public static SpinnerViewValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerViewValueBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the binding up by the spinner_view_value layout id, and the cast
    // narrows the result to this type.
    return (SpinnerViewValueBinding)bind(component, view, R.layout.spinner_view_value);
  }
}
