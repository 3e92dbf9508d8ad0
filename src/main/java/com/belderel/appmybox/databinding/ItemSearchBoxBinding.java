/*
 * Abstract base that exposes the five views of the item_search_box layout, the code, collection,
 * location and name text views plus an image view, as public final fields, while ViewDataBinding
 * keeps the binding state. The static inflate and bind methods only choose the layout id and a
 * binding component, defaulting to DataBindingUtil.getDefaultComponent(), and let the library
 * create the concrete subclass. Callers do not construct it directly; a subclass fills the fields
 * through the protected constructor.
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

public abstract class ItemSearchBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchBoxCode;

  @NonNull
  public final TextView searchBoxCollection;

  @NonNull
  public final TextView searchBoxLocation;

  @NonNull
  public final TextView searchBoxName;

  @NonNull
  public final ImageView searchCardBoxImage;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected ItemSearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchBoxCode, TextView searchBoxCollection, TextView searchBoxLocation,
      TextView searchBoxName, ImageView searchCardBoxImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBoxCode = searchBoxCode;
    this.searchBoxCollection = searchBoxCollection;
    this.searchBoxLocation = searchBoxLocation;
    this.searchBoxName = searchBoxName;
    this.searchCardBoxImage = searchCardBoxImage;
  }

  @NonNull
  public static ItemSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_search_box and returns the binding the library creates for
    // that layout, typed as this class.
    return ViewDataBinding.<ItemSearchBoxBinding>inflateInternal(inflater, R.layout.item_search_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree.
    return ViewDataBinding.<ItemSearchBoxBinding>inflateInternal(inflater, R.layout.item_search_box, null, false, component);
  }

  public static ItemSearchBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from item_search_box and narrows the
    // library's result to this type.
    return (ItemSearchBoxBinding)bind(component, view, R.layout.item_search_box);
  }
}
