/*
 * Abstract base for the item_search_element layout, exposing its image view and four text views
 * (box, category, collection and name) as public final fields. Static inflate and bind pick the
 * layout id and a binding component, defaulting to DataBindingUtil.getDefaultComponent(), and
 * ViewDataBinding creates the concrete subclass for them. The protected constructor takes the
 * views in alphabetical field order, which the subclass must match when it passes them in.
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

public abstract class ItemSearchElementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchCardElementImage;

  @NonNull
  public final TextView searchElementBox;

  @NonNull
  public final TextView searchElementCategory;

  @NonNull
  public final TextView searchElementCollection;

  @NonNull
  public final TextView searchElementName;

  /**
   * _localFieldCount is handed to ViewDataBinding to size the tracking of observed fields.
   */
  protected ItemSearchElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchCardElementImage, TextView searchElementBox, TextView searchElementCategory,
      TextView searchElementCollection, TextView searchElementName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCardElementImage = searchCardElementImage;
    this.searchElementBox = searchElementBox;
    this.searchElementCategory = searchElementCategory;
    this.searchElementCollection = searchElementCollection;
    this.searchElementName = searchElementName;
  }

  @NonNull
  public static ItemSearchElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_element through the library and returns its binding as this type.
    return ViewDataBinding.<ItemSearchElementBinding>inflateInternal(inflater, R.layout.item_search_element, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root or attaching, the inflated tree stays detached.
    return ViewDataBinding.<ItemSearchElementBinding>inflateInternal(inflater, R.layout.item_search_element, null, false, component);
  }

  public static ItemSearchElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchElementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated item_search_element view and narrows it to this
    // class.
    return (ItemSearchElementBinding)bind(component, view, R.layout.item_search_element);
  }
}
