/*
 * Abstract base for the item_search_category layout that exposes its two text views, the category
 * name and the no-results label, as public final fields. Its static inflate and bind methods pass
 * the layout id and a binding component, by default DataBindingUtil.getDefaultComponent(), to
 * ViewDataBinding, which returns the concrete subclass. The protected constructor is how that
 * subclass hands in the two views it found.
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

public abstract class ItemSearchCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchCategoryName;

  @NonNull
  public final TextView searchCategoryNoResults;

  /**
   * The local field count is forwarded to ViewDataBinding for its observed-field tracking.
   */
  protected ItemSearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchCategoryName, TextView searchCategoryNoResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCategoryName = searchCategoryName;
    this.searchCategoryNoResults = searchCategoryNoResults;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_category through the library and returns its binding typed as this
    // class.
    return ViewDataBinding.<ItemSearchCategoryBinding>inflateInternal(inflater, R.layout.item_search_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root and no attaching, so the returned tree is detached.
    return ViewDataBinding.<ItemSearchCategoryBinding>inflateInternal(inflater, R.layout.item_search_category, null, false, component);
  }

  public static ItemSearchCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated item_search_category view and casts it to this
    // type.
    return (ItemSearchCategoryBinding)bind(component, view, R.layout.item_search_category);
  }
}
