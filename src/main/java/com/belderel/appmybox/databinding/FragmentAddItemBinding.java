/*
 * Declares the views of the fragment_add_item data-binding layout, including a Spinner, a
 * LinearLayout container, two buttons and three edit texts, plus an ItemViewModel variable whose
 * setter a concrete subclass supplies. Each static inflate or bind overload hands the same layout
 * id to ViewDataBinding's helpers. The library returns the concrete binding it has for that
 * layout. When no component is passed, DataBindingUtil's default component fills in. Only the view
 * model can change after construction.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.ItemViewModel;

public abstract class FragmentAddItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addCustomField;

  @NonNull
  public final Spinner boxes;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Kept as a plain LinearLayout reference so code can add or remove child views inside it at run
   * time.
   */
  @NonNull
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final AppCompatEditText webLink;

  /**
   * Null until setViewModel is called on the subclass; getViewModel returns the stored reference
   * as is.
   */
  @Bindable
  protected ItemViewModel mViewModel;

  /**
   * Eleven views must be supplied already looked up and in this order; _localFieldCount passes
   * through to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addCustomField, Spinner boxes, RecyclerView categoryRecyclerView,
      LinearLayout customFieldsLayout, AppCompatEditText description, TextView expirationDate,
      ImageView image, ImageView imageIcon, AppCompatEditText name, AppCompatButton save,
      AppCompatEditText webLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCustomField = addCustomField;
    this.boxes = boxes;
    this.categoryRecyclerView = categoryRecyclerView;
    this.customFieldsLayout = customFieldsLayout;
    this.description = description;
    this.expirationDate = expirationDate;
    this.image = image;
    this.imageIcon = imageIcon;
    this.name = name;
    this.save = save;
    this.webLink = webLink;
  }

  public abstract void setViewModel(@Nullable ItemViewModel viewModel);

  @Nullable
  public ItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component and defers to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view is added to root is left to the library according to attachToRoot; root may
    // be null only when attachToRoot is false.
    return ViewDataBinding.<FragmentAddItemBinding>inflateInternal(inflater, R.layout.fragment_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, returning a detached tree with no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentAddItemBinding>inflateInternal(inflater, R.layout.fragment_add_item, null, false, component);
  }

  public static FragmentAddItemBinding bind(@NonNull View view) {
    // Looks up the default component, then binds through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from fragment_add_item, since the library selects the binding
    // by that layout id; the cast narrows its base-type result.
    return (FragmentAddItemBinding)bind(component, view, R.layout.fragment_add_item);
  }
}
