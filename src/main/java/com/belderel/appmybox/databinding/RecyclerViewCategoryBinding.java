/*
 * Exposes the four views of the category row layout as final fields and supplies static factories
 * for obtaining a binding to that layout. The inflate overloads create new views from
 * R.layout.recycler_view_category, while bind wraps a view that already exists. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which call into ViewDataBinding.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.R;

public abstract class RecyclerViewCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  /**
   * Each view argument is stored in the field of the same name; the subclass supplies them in this
   * order after casting its slot array.
   */
  protected RecyclerViewCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout imageLayout, LinearLayout layout, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageLayout = imageLayout;
    this.layout = layout;
    this.name = name;
  }

  @NonNull
  public static RecyclerViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when given it supplies layout parameters, and the new view is added to it
    // only if attachToRoot is true.
    return ViewDataBinding.<RecyclerViewCategoryBinding>inflateInternal(inflater, R.layout.recycler_view_category, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerViewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<RecyclerViewCategoryBinding>inflateInternal(inflater, R.layout.recycler_view_category, null, false, component);
  }

  public static RecyclerViewCategoryBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id names the layout the view came from, and the result is cast to this type.
    return (RecyclerViewCategoryBinding)bind(component, view, R.layout.recycler_view_category);
  }
}
