/*
 * Keeps two RecyclerViews in step with two view models' MutableLiveData lists:
 * boxViewModel.getBoxes() and itemViewModel.getItems(). Setting either view model, or a change in
 * a LiveData value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, re-registers the LiveData observers on each dirty side, and passes each
 * current list to BindingUtilKt.setRecyclerViewProperties. Every read and write of mDirtyFlags in
 * the methods happens under synchronized(this).
 */
package com.belderel.appmybox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;

/**
 * Dirty bits: 0x1 boxes LiveData changed, 0x2 items LiveData changed, 0x4 itemViewModel set, 0x8
 * boxViewModel set, 0x10 full invalidation. Both lists are found by tag (binding_1, binding_2).
 */
public class FragmentSearchBoxItemBindingImpl extends FragmentSearchBoxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSearchBoxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 is the root FrameLayout and indexes 1 and 2
        // are the two RecyclerViews, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBoxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots, matching registration slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.boxRecyclerView.setTag(null);
        this.itemRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the full-invalidation bit and schedules the
        // first pass, so both lists bind once even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.belderel.appmybox.viewModel.ItemViewModel) variable);
        }
        else if (BR.boxViewModel == variableId) {
            setBoxViewModel((com.belderel.appmybox.viewModel.BoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.belderel.appmybox.viewModel.ItemViewModel ItemViewModel) {
        // Stores the model, marks the item side dirty and schedules a rebind. A null model makes
        // the next pass unregister slot 1 and hand a null list to the item RecyclerView.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    @Override
    public void setBoxViewModel(@Nullable com.belderel.appmybox.viewModel.BoxViewModel BoxViewModel) {
        // Same pattern for the box side; the item-side bits are left alone, so only the box list
        // is rebound unless other bits are pending.
        this.mBoxViewModel = BoxViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.boxViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the boxes LiveData
        // and 1 for the items LiveData; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBoxViewModelBoxes((androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Box>>) object, fieldId);
            case 1 :
                return onChangeItemViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Item>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoxViewModelBoxes(androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Box>> BoxViewModelBoxes, int fieldId) {
        // Only fieldId 0, the id that a whole-value change carries, marks the box list dirty;
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Item>> ItemViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belderel.appmybox.viewModel.ItemViewModel itemViewModel = mItemViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Item>> itemViewModelItems = null;
        com.belderel.appmybox.viewModel.BoxViewModel boxViewModel = mBoxViewModel;
        java.util.List<com.belderel.appmybox.model.Item> itemViewModelItemsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Box>> boxViewModelBoxes = null;
        java.util.List<com.belderel.appmybox.model.Box> boxViewModelBoxesGetValue = null;

        // 0x16 is 0x2 | 0x4 | 0x10. For example, a boxes change alone sets 0x1, and 0x1 & 0x16 is
        // 0, so the item side is skipped.
        if ((dirtyFlags & 0x16L) != 0) {
                    // read itemViewModel
                    itemViewModel = mItemViewModel;
                // read itemViewModel.items
                itemViewModelItems = null;
                if (itemViewModel != null) {
                    itemViewModelItems = itemViewModel.getItems();
                }
                // Re-registering slot 1 moves the observer to the current model's LiveData, or
                // removes it when the model or its LiveData is null.
                updateLiveDataRegistration(1, itemViewModelItems);

                if (itemViewModelItems != null) {
                    // read itemViewModel.items.getValue()
                    itemViewModelItemsGetValue = itemViewModelItems.getValue();
                }
        }
        // 0x19 is 0x1 | 0x8 | 0x10; 0x4 & 0x19 is 0, so setting only itemViewModel leaves the box
        // side alone.
        if ((dirtyFlags & 0x19L) != 0) {
                    // read boxViewModel
                    boxViewModel = mBoxViewModel;
                // read boxViewModel.boxes
                boxViewModelBoxes = null;
                if (boxViewModel != null) {
                    boxViewModelBoxes = boxViewModel.getBoxes();
                }
                updateLiveDataRegistration(0, boxViewModelBoxes);

                if (boxViewModelBoxes != null) {
                    // read boxViewModel.boxes.getValue()
                    boxViewModelBoxesGetValue = boxViewModelBoxes.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.belderel.appmybox.utils.BindingUtilKt.setRecyclerViewProperties(this.boxRecyclerView, boxViewModelBoxesGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.belderel.appmybox.utils.BindingUtilKt.setRecyclerViewProperties(this.itemRecyclerView, itemViewModelItemsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
