/*
 * Keeps the name, description and web link edit fields of an item-editing layout in two-way sync
 * with the Item held in an ItemViewModel's MutableLiveData. Setting the view model, or a change in
 * that LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes those
 * bits under the lock, reads the item through a null-checked chain, and writes the three strings
 * into the edit texts. In the other direction, the three InverseBindingListener fields are
 * attached as text watchers on a full pass, and they copy each edited string back onto the current
 * item. Bit 0x1 marks the item LiveData, 0x2 marks the view model, and 0x4 marks a full refresh
 * requested by invalidateAll.
 */
package com.belderel.appmybox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;

public class FragmentEditItemBindingImpl extends FragmentEditItemBinding  {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array handed to the private constructor; slots 4
        // to 11 are views reached only by ID, while slots 0 to 3 (root, name, description, web
        // link) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.boxes, 6);
        sViewsWithIds.put(R.id.category_RecyclerView, 7);
        sViewsWithIds.put(R.id.expiration_date, 8);
        sViewsWithIds.put(R.id.custom_fields_layout, 9);
        sViewsWithIds.put(R.id.add_custom_field, 10);
        sViewsWithIds.put(R.id.save, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the description text changes. It writes the text into the item only if the
        // view model, its item LiveData and that LiveData's current value are all non-null;
        // otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getItem().getValue().getDescription()
            //         is viewModel.getItem().getValue().setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // localize variables for thread safety
            // viewModel.getItem()
            androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Item> viewModelItem = null;
            // viewModel
            com.belderel.appmybox.viewModel.ItemViewModel viewModel = mViewModel;
            // viewModel.getItem() != null
            boolean viewModelItemJavaLangObjectNull = false;
            // viewModel.getItem().getValue() != null
            boolean viewModelItemValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getItem().getValue()
            com.belderel.appmybox.model.Item viewModelItemValue = null;

            // Each step of the chain is checked before the next one is read, so the first null
            // ends the callback without an exception.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelItem = viewModel.getItem();

                viewModelItemJavaLangObjectNull = (viewModelItem) != (null);
                if (viewModelItemJavaLangObjectNull) {

                    viewModelItemValue = viewModelItem.getValue();

                    viewModelItemValueJavaLangObjectNull = (viewModelItemValue) != (null);
                    if (viewModelItemValueJavaLangObjectNull) {

                        // The Item object is changed in place; the LiveData is not set again here,
                        // so this write does not itself mark anything dirty.
                        viewModelItemValue.setDescription(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same null-checked chain as the description listener, but it copies the name field's text
        // into the item through setName.
        @Override
        public void onChange() {
            // Inverse of viewModel.getItem().getValue().getName()
            //         is viewModel.getItem().getValue().setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // viewModel.getItem()
            androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Item> viewModelItem = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getItem() != null
            boolean viewModelItemJavaLangObjectNull = false;
            // viewModel
            com.belderel.appmybox.viewModel.ItemViewModel viewModel = mViewModel;
            // viewModel.getItem().getValue() != null
            boolean viewModelItemValueJavaLangObjectNull = false;
            // viewModel.getItem().getValue()
            com.belderel.appmybox.model.Item viewModelItemValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelItem = viewModel.getItem();

                viewModelItemJavaLangObjectNull = (viewModelItem) != (null);
                if (viewModelItemJavaLangObjectNull) {

                    viewModelItemValue = viewModelItem.getValue();

                    viewModelItemValueJavaLangObjectNull = (viewModelItemValue) != (null);
                    if (viewModelItemValueJavaLangObjectNull) {

                        viewModelItemValue.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener webLinkAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same null-checked chain again, here copying the web link field's text into the item
        // through setWebLink.
        @Override
        public void onChange() {
            // Inverse of viewModel.getItem().getValue().getWebLink()
            //         is viewModel.getItem().getValue().setWebLink((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(webLink);
            // localize variables for thread safety
            // viewModel.getItem().getValue()
            com.belderel.appmybox.model.Item viewModelItemValue = null;
            // viewModel.getItem().getValue() != null
            boolean viewModelItemValueJavaLangObjectNull = false;
            // viewModel.getItem() != null
            boolean viewModelItemJavaLangObjectNull = false;
            // viewModel
            com.belderel.appmybox.viewModel.ItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getItem()
            androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Item> viewModelItem = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelItem = viewModel.getItem();

                viewModelItemJavaLangObjectNull = (viewModelItem) != (null);
                if (viewModelItemJavaLangObjectNull) {

                    viewModelItemValue = viewModelItem.getValue();

                    viewModelItemValueJavaLangObjectNull = (viewModelItemValue) != (null);
                    if (viewModelItemValueJavaLangObjectNull) {

                        viewModelItemValue.setWebLink(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this with 0x4
     * straight away; every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, indices 0 to 11, which covers the highest slot (11, the
        // save button) used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed sources: only the item LiveData, which is
        // registered as local field 0. The slots map as 1 name, 2 description, 3 web link, 4 icon
        // image, 5 image, 6 boxes spinner, 7 category list, 8 expiration date, 9 custom fields
        // layout, 10 add-field button and 11 save button.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.Spinner) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        // Clears the tags on the bound views once mapping has used them, so the tags do not stay
        // on the views.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.webLink.setTag(null);
        // Stores this binding on the root view so the binding can later be found from the view.
        setRootTag(root);
        // Schedules a first full pass, which both fills the fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already falls inside the 0x7 mask, so one
                // full pass covers every other pending bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whichever source set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other ID returns false and changes nothing, and a
        // value of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.belderel.appmybox.viewModel.ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belderel.appmybox.viewModel.ItemViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so a pass started by this request
        // already reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads the item chain from the
            // new view model but does not re-attach the watchers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item LiveData registered in executeBindings; any other local field
        // ID is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItem((androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Item>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Item> ViewModelItem, int fieldId) {
        // Any change reported for the LiveData marks bit 0x1. Returning true signals that a rebind
        // is needed; other field IDs return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while this
            // pass runs set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getItem().getValue() != null
        boolean viewModelItemValueJavaLangObjectNull = false;
        // viewModel
        com.belderel.appmybox.viewModel.ItemViewModel viewModel = mViewModel;
        // viewModel.getItem().getValue().getDescription()
        java.lang.String viewModelItemDescription = null;
        // viewModel.getItem().getValue()
        com.belderel.appmybox.model.Item viewModelItemValue = null;
        // viewModel.getItem().getValue().getWebLink()
        java.lang.String viewModelItemWebLink = null;
        // viewModel.getItem().getValue().getName()
        java.lang.String viewModelItemName = null;
        // viewModel.getItem()
        androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Item> viewModelItem = null;

        // The 0x7 mask covers all three bits, so a view model change, an item change or a full
        // refresh each re-reads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getItem()
                    viewModelItem = viewModel.getItem();
                }
            // Moves observation to whichever LiveData the current view model returns, which keeps
            // onChangeViewModelItem tied to the right source after the view model or its LiveData
            // is replaced.
            updateLiveDataRegistration(0, viewModelItem);

                if (viewModelItem != null) {
                    // read viewModel.getItem().getValue()
                    viewModelItemValue = viewModelItem.getValue();
                }

                // If there is no item, the three strings stay null and that null is what the
                // fields receive below.
                viewModelItemValueJavaLangObjectNull = (viewModelItemValue) != (null);
                if (viewModelItemValueJavaLangObjectNull) {

                    viewModelItemWebLink = viewModelItemValue.getWebLink();
                    viewModelItemDescription = viewModelItemValue.getDescription();
                    viewModelItemName = viewModelItemValue.getName();
                }
        }
        // All three fields are written together from the values read above, even when only one of
        // them changed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webLink, viewModelItemWebLink);
        }
        // The watchers are attached only on a full pass. For example, the first pass with flags
        // 0x4 runs both blocks, while a later item change with flags 0x1 only pushes text.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.webLink, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, webLinkAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
