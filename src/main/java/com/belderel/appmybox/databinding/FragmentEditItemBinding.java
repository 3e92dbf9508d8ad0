/*
 * Holds typed references to the views of the fragment_edit_item layout and to the ItemViewModel
 * bound to it. The views reach the fields only through the protected constructor. The static
 * inflate and bind methods are the ways to obtain an instance for that layout. setViewModel is
 * abstract and left to the concrete subclass.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.ItemViewModel;

/**
 * This class holds all of the expressions that were bound to the views
 * and merges them when views are created.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentEditItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addCustomField;
    @NonNull
    public final android.widget.Spinner boxes;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    @NonNull
    public final LinearLayout customFieldsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText description;
    @NonNull
    public final android.widget.TextView expirationDate;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton save;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText webLink;
    /**
     * Bindable so that a change can be announced with notifyPropertyChanged; it is null until a
     * model is set.
     */
    @Bindable
    protected ItemViewModel mViewModel;

    /**
     * Stores each located view unchanged; _localFieldCount goes to ViewDataBinding and bounds how
     * many observable fields a subclass can register.
     */
    protected FragmentEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton addCustomField, android.widget.Spinner boxes, androidx.recyclerview.widget.RecyclerView categoryRecyclerView, LinearLayout customFieldsLayout, androidx.appcompat.widget.AppCompatEditText description, android.widget.TextView expirationDate, android.widget.ImageView image, android.widget.ImageView imageIcon, androidx.appcompat.widget.AppCompatEditText name, androidx.appcompat.widget.AppCompatButton save, androidx.appcompat.widget.AppCompatEditText webLink) {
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

    /**
     * The signature accepts null; the subclass decides how the value is stored and bound.
     */
    public abstract void setViewModel(@Nullable com.belderel.appmybox.viewModel.ItemViewModel ViewModel);

    @Nullable
    public com.belderel.appmybox.viewModel.ItemViewModel getViewModel() {
        // Returns the last stored model, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates, passing the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_edit_item into root, attaching it only when attachToRoot is true, and
        // returns the binding for the new views.
        return ViewDataBinding.<FragmentEditItemBinding>inflateInternal(inflater, R.layout.fragment_edit_item, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the caller places the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditItemBinding>inflateInternal(inflater, R.layout.fragment_edit_item, null, false, component);
    }
    @NonNull
    public static FragmentEditItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from fragment_edit_item.
        return (FragmentEditItemBinding)bind(component, view, R.layout.fragment_edit_item);
    }
}
