/*
 * Abstract base for the item_search_collection layout, exposing an image view and the email and
 * name text views as public final fields. Static inflate and bind choose the layout id and a
 * binding component, with DataBindingUtil.getDefaultComponent() as the default, and let
 * ViewDataBinding produce the concrete subclass. That subclass supplies the three views through
 * the protected constructor, so every field is set once and never reassigned.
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

public abstract class ItemSearchCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView searchCardCollectionImage;

  @NonNull
  public final TextView searchCollectionEmail;

  @NonNull
  public final TextView searchCollectionName;

  /**
   * _localFieldCount is passed on to ViewDataBinding to size its observed-field tracking.
   */
  protected ItemSearchCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchCardCollectionImage, TextView searchCollectionEmail,
      TextView searchCollectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCardCollectionImage = searchCardCollectionImage;
    this.searchCollectionEmail = searchCollectionEmail;
    this.searchCollectionName = searchCollectionName;
  }

  @NonNull
  public static ItemSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_search_collection and returns the library's binding for it as this type.
    return ViewDataBinding.<ItemSearchCollectionBinding>inflateInternal(inflater, R.layout.item_search_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new tree detached.
    return ViewDataBinding.<ItemSearchCollectionBinding>inflateInternal(inflater, R.layout.item_search_collection, null, false, component);
  }

  public static ItemSearchCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from item_search_collection and casts it to
    // this class.
    return (ItemSearchCollectionBinding)bind(component, view, R.layout.item_search_collection);
  }
}
