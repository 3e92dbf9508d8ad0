/*
 * Holds typed references to the views of the fragment_edit_collection layout and to the
 * CollectionViewModel bound to it. The static inflate and bind methods create a binding for that
 * layout or attach one to an existing view. The protected constructor only stores views that a
 * subclass has already located. setViewModel is abstract, so storing the model and starting a
 * rebind are left to the concrete subclass.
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
import com.belderel.appmybox.viewModel.CollectionViewModel;

/**
 * This class holds all of the expressions that were bound to the views
 * and merges them when views are created.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentEditCollectionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addSharedUser;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText description;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText name;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton save;
    @NonNull
    public final LinearLayout sharedUsersLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton transferOwnership;
    @NonNull
    public final LinearLayout transferOwnershipLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView visualRecyclerView;
    /**
     * Marked bindable so that notifyPropertyChanged with BR.viewModel can announce a change; it is
     * null until a view model is set.
     */
    @Bindable
    protected CollectionViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding and sets how many observable fields a subclass
     * may register. The views must already have been found, for example by mapBindings, and each
     * is stored as given.
     */
    protected FragmentEditCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton addSharedUser, androidx.appcompat.widget.AppCompatEditText description, android.widget.ImageView image, android.widget.ImageView imageIcon, androidx.appcompat.widget.AppCompatEditText name, androidx.appcompat.widget.AppCompatButton save, LinearLayout sharedUsersLayout, androidx.appcompat.widget.AppCompatButton transferOwnership, LinearLayout transferOwnershipLayout, androidx.recyclerview.widget.RecyclerView visualRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addSharedUser = addSharedUser;
        this.description = description;
        this.image = image;
        this.imageIcon = imageIcon;
        this.name = name;
        this.save = save;
        this.sharedUsersLayout = sharedUsersLayout;
        this.transferOwnership = transferOwnership;
        this.transferOwnershipLayout = transferOwnershipLayout;
        this.visualRecyclerView = visualRecyclerView;
    }

    /**
     * The signature accepts null; the concrete subclass decides how the model is stored and when
     * the views are rebound.
     */
    public abstract void setViewModel(@Nullable com.belderel.appmybox.viewModel.CollectionViewModel ViewModel);

    @Nullable
    public com.belderel.appmybox.viewModel.CollectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for the new views; a null root gives a detached view.
        return ViewDataBinding.<FragmentEditCollectionBinding>inflateInternal(inflater, R.layout.fragment_edit_collection, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditCollectionBinding>inflateInternal(inflater, R.layout.fragment_edit_collection, null, false, component);
    }
    @NonNull
    public static FragmentEditCollectionBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEditCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_edit_collection, and the binding
        // found for it is returned as this type.
        return (FragmentEditCollectionBinding)bind(component, view, R.layout.fragment_edit_collection);
    }
}
