/*
 * Abstract base for the list_view_share layout that exposes its delete and userEmail text views as
 * public final fields. Static inflate and bind pass the layout id and a binding component, by
 * default DataBindingUtil.getDefaultComponent(), to ViewDataBinding, which builds the concrete
 * subclass. That subclass hands in both views through the protected constructor, so they are set
 * once per instance.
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

public abstract class ListViewShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView userEmail;

  /**
   * The local field count goes to ViewDataBinding, which uses it to size observed-field tracking.
   */
  protected ListViewShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.userEmail = userEmail;
  }

  @NonNull
  public static ListViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_view_share through the library and returns the binding typed as this class.
    return ViewDataBinding.<ListViewShareBinding>inflateInternal(inflater, R.layout.list_view_share, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching leave the inflated tree detached.
    return ViewDataBinding.<ListViewShareBinding>inflateInternal(inflater, R.layout.list_view_share, null, false, component);
  }

  public static ListViewShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from list_view_share and casts it to this
    // type.
    return (ListViewShareBinding)bind(component, view, R.layout.list_view_share);
  }
}
