/*
 * Declares the typed view fields and the BoxViewModel variable for the fragment_add_box
 * data-binding layout, leaving setViewModel to a concrete subclass. Every static inflate and bind
 * overload funnels into ViewDataBinding's inflateInternal or bind with the same layout id. When no
 * component is given, DataBindingUtil's default component is used, and the library then picks the
 * concrete binding for that layout. The views are fixed at construction; the view model is the
 * only mutable state, read back through getViewModel.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belderel.appmybox.viewModel.BoxViewModel;

public abstract class FragmentAddBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView boxname;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RecyclerView locationRecyclerView;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatButton save;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns whatever was last
   * stored, with no copy.
   */
  @Bindable
  protected BoxViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields; the view arguments must be the layout's children in exactly this parameter order.
   */
  protected FragmentAddBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boxname, RecyclerView categoryRecyclerView, AppCompatEditText description,
      TextView expirationDate, ImageView image, ImageView imageIcon,
      RecyclerView locationRecyclerView, AppCompatEditText name, AppCompatButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxname = boxname;
    this.categoryRecyclerView = categoryRecyclerView;
    this.description = description;
    this.expirationDate = expirationDate;
    this.image = image;
    this.imageIcon = imageIcon;
    this.locationRecyclerView = locationRecyclerView;
    this.name = name;
    this.save = save;
  }

  public abstract void setViewModel(@Nullable BoxViewModel viewModel);

  @Nullable
  public BoxViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers without one get the same result as the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentAddBoxBinding>inflateInternal(inflater, R.layout.fragment_add_box, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false mean the view comes back detached, with no layout parameters taken from
    // a parent.
    return ViewDataBinding.<FragmentAddBoxBinding>inflateInternal(inflater, R.layout.fragment_add_box, null, false, component);
  }

  public static FragmentAddBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for fragment_add_box on this view, so the view
    // must come from that layout; the cast only narrows the base type the call returns.
    return (FragmentAddBoxBinding)bind(component, view, R.layout.fragment_add_box);
  }
}
