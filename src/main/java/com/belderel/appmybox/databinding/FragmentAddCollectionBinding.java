/*
 * Declares the views of the fragment_add_collection data-binding layout and a CollectionViewModel
 * variable, leaving the setter to a concrete subclass. Inflation and binding both go through
 * ViewDataBinding's static helpers keyed on that one layout id. Those helpers return the concrete
 * binding the library has for it. Overloads without a component substitute DataBindingUtil's
 * default. The view fields never change after construction; only the view model is reassigned.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.CollectionViewModel;

public abstract class FragmentAddCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final RecyclerView visualRecyclerView;

  /**
   * Holds the last value given to setViewModel and is null before the first call; getViewModel
   * hands back this same reference.
   */
  @Bindable
  protected CollectionViewModel mViewModel;

  /**
   * The views arrive already resolved and in this fixed order: description, image, imageIcon,
   * name, save, visualRecyclerView; _localFieldCount is forwarded untouched to the base class.
   */
  protected FragmentAddCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText description, ImageView image, ImageView imageIcon,
      AppCompatEditText name, AppCompatButton save, RecyclerView visualRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageIcon = imageIcon;
    this.name = name;
    this.save = save;
    this.visualRecyclerView = visualRecyclerView;
  }

  public abstract void setViewModel(@Nullable CollectionViewModel viewModel);

  @Nullable
  public CollectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, making this the non-deprecated route to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library as given; passing true adds the inflated view to root.
    return ViewDataBinding.<FragmentAddCollectionBinding>inflateInternal(inflater, R.layout.fragment_add_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is a detached view tree with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAddCollectionBinding>inflateInternal(inflater, R.layout.fragment_add_collection, null, false, component);
  }

  public static FragmentAddCollectionBinding bind(@NonNull View view) {
    // Resolves the default component first, then defers to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_add_collection for the library to produce
    // this binding; the cast narrows its base-type result.
    return (FragmentAddCollectionBinding)bind(component, view, R.layout.fragment_add_collection);
  }
}
