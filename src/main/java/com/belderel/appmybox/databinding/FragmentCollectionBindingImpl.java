/*
 * Keeps the collection list view in step with a CollectionViewModel. Setting the model sets dirty
 * bit 0x2, a change to its collections LiveData (watched in listener slot 0) sets 0x1, and
 * invalidateAll sets 0x4, and each of these leads to a rebind. executeBindings takes and clears
 * the bits under the lock, reads the model's current list when any bit is set, re-registers the
 * observer and hands the list to BindingUtilKt.setRecyclerViewProperties.
 */
package com.belderel.appmybox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;

public class FragmentCollectionBindingImpl extends FragmentCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the add button is mapped by id, at slot 2. The list view sits at slot 1, and the
        // constructor clears its tag.
        sViewsWithIds.put(R.id.add_collection, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, list at 1 and button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the collections LiveData its single listener slot, 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.collectionRecyclerView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.viewModel is left unset and reported with false.
        if (BR.viewModel == variableId) {
            setViewModel((com.belderel.appmybox.viewModel.CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belderel.appmybox.viewModel.CollectionViewModel ViewModel) {
        // Stores the model, sets bit 0x2, announces the viewModel property change, and only then
        // requests a rebind, so the next pass sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollections((androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Collection>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollections(androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Collection>> ViewModelCollections, int fieldId) {
        // Only fieldId 0 counts as a change to the collections list. It sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step keeps changes that arrive mid-update
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belderel.appmybox.viewModel.CollectionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.belderel.appmybox.model.Collection>> viewModelCollections = null;
        java.util.List<com.belderel.appmybox.model.Collection> viewModelCollectionsGetValue = null;

        // 0x7 covers all three bits, so any change rereads the model. For example, a list update
        // sets 0x1, and 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel
                    viewModel = mViewModel;
                // read viewModel.collections
                viewModelCollections = null;
                if (viewModel != null) {
                    viewModelCollections = viewModel.getCollections();
                }
                // Registered even when the LiveData is null, so slot 0 always follows the current
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelCollections);

                if (viewModelCollections != null) {
                    // read viewModel.collections.getValue()
                    viewModelCollectionsGetValue = viewModelCollections.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Unlike the box screen, this passes the current list value, not the LiveData. The
            // value is null when no model is set or the LiveData holds nothing.
            com.belderel.appmybox.utils.BindingUtilKt.setRecyclerViewProperties(this.collectionRecyclerView, viewModelCollectionsGetValue);
        }
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
