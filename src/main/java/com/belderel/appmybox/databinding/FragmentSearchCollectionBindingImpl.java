/*
 * Implements the search-collection binding: the constructor maps the view tree into five slots,
 * with the root at index 0 and the four views that have ids at 1 to 4, and passes them to the
 * parent in its parameter order. One dirty-flag word, read and written under the instance lock,
 * tracks whether a rebind is pending. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings resets it. The view model is stored, but no view property is derived from it.
 */
package com.belderel.appmybox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;
import com.belderel.appmybox.viewModel.SearchViewModel;

public class FragmentSearchCollectionBindingImpl extends FragmentSearchCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_loading, 1);
        sViewsWithIds.put(R.id.search_no_results_title, 2);
        sViewsWithIds.put(R.id.search_no_results_description, 3);
        // These indices must match the casts in the private constructor. For example,
        // search_no_results_title gets slot 2, which the constructor passes as the last argument
        // (the title), and slot 3 becomes the description.
        sViewsWithIds.put(R.id.combined_search_RecyclerView, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentSearchCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one root slot plus the four ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending from construction, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than viewModel is rejected with false; a value that is not a
        // SearchViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Stores the reference only; it sets no flag and requests no rebind, so setting it has no
        // visible effect on the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state; invalidateAll already replaced the initial
            // all-ones value during construction.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
