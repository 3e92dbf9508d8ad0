/*
 * Connects the box-and-item layout to two view models and redraws two lists when either model or
 * its LiveData list changes. Changes are kept as bits in mDirtyFlags under the object's lock: 0x1
 * for the boxes LiveData, 0x2 for the items LiveData, 0x4 for the item model, 0x8 for the box
 * model and 0x10 for a full invalidate. Setters and onFieldChange set bits and lead to a rebind.
 * executeBindings then takes and clears the bits, rereads only the branches whose bits are set,
 * re-registers the LiveData observers at slots 0 and 1, and passes the results to BindingUtilKt.
 */
package com.belderel.appmybox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;

public class FragmentBoxItemBindingImpl extends FragmentBoxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only collection and scan_add_edit are mapped by id, at slots 3 and 4. The two
        // RecyclerViews at slots 1 and 2 are absent from this map, and the constructor clears
        // their tags.
        sViewsWithIds.put(R.id.collection, 3);
        sViewsWithIds.put(R.id.scan_add_edit, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentBoxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0, the box and item lists at 1 and 2, and the two mapped ids at 3 and
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBoxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves listener slot 0 for the boxes LiveData and slot 1 for
        // the items LiveData. These are the ids used later by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            );
        this.boxRecyclerView.setTag(null);
        this.itemRecyclerView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks used by executeBindings (0x16 and 0x19), so a full
                // invalidate rereads and redraws both lists.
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
        // Sets bit 0x4, which only the 0x16 mask contains, so the next pass rebuilds the item list
        // and leaves the box list alone. The property change is announced before the rebind is
        // requested.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    @Override
    public void setBoxViewModel(@Nullable com.belderel.appmybox.viewModel.BoxViewModel BoxViewModel) {
        // Sets bit 0x8, which only the 0x19 mask contains, so only the box branch reruns.
        this.mBoxViewModel = BoxViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.boxViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for boxes and 1 for
        // items. Returning true reports that a rebind is needed, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBoxViewModelBoxes((androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Box>>) object, fieldId);
            case 1 :
                return onChangeItemViewModelItems((androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Item>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoxViewModelBoxes(androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Box>> BoxViewModelBoxes, int fieldId) {
        // Only fieldId 0 counts as a change to the boxes list. It sets bit 0x1, and every other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelItems(androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Item>> ItemViewModelItems, int fieldId) {
        // Same rule for the items list, which sets bit 0x2.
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
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives while the
        // views update sets fresh bits for another pass instead of being wiped.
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

        // 0x16 is the full-invalidate bit 0x10, the item-model bit 0x4 and the items-LiveData bit
        // 0x2. For example, a new item list sets 0x2: 0x2 & 0x16 = 0x2 runs this branch, while 0x2
        // & 0x19 = 0 skips the box branch.
        if ((dirtyFlags & 0x16L) != 0) {
                    // read itemViewModel
                    itemViewModel = mItemViewModel;
                // read itemViewModel.items
                itemViewModelItems = null;
                if (itemViewModel != null) {
                    itemViewModelItems = itemViewModel.getItems();
                }
                // Called even when the LiveData is null, so slot 1 follows whatever LiveData the
                // current model holds rather than one from a model that has been replaced.
                updateLiveDataRegistration(1, itemViewModelItems);

                if (itemViewModelItems != null) {
                    // read itemViewModel.items.getValue()
                    itemViewModelItemsGetValue = itemViewModelItems.getValue();
                }
        }
        // 0x19 is 0x10, the box-model bit 0x8 and the boxes-LiveData bit 0x1.
        if ((dirtyFlags & 0x19L) != 0) {
                    // read boxViewModel
                    boxViewModel = mBoxViewModel;
                // read boxViewModel.boxes
                boxViewModelBoxes = null;
                if (boxViewModel != null) {
                    boxViewModelBoxes = boxViewModel.getBoxes();
                }
                // Slot 0 is re-registered the same way for the boxes LiveData, including when it
                // is null.
                updateLiveDataRegistration(0, boxViewModelBoxes);

                if (boxViewModelBoxes != null) {
                    // read boxViewModel.boxes.getValue()
                    boxViewModelBoxesGetValue = boxViewModelBoxes.getValue();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setBoxes receives the LiveData itself and the model, not the current list value.
            // Both are null when no box model is set.
            com.belderel.appmybox.utils.BindingUtilKt.setBoxes(this.boxRecyclerView, boxViewModelBoxes, boxViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // setItems likewise gets the items LiveData and the item model, and either may be
            // null.
            com.belderel.appmybox.utils.BindingUtilKt.setItems(this.itemRecyclerView, itemViewModelItems, itemViewModel);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces them with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
