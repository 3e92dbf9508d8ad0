/*
 * Concrete binding for fragment_add_box: it maps the layout's views into an array once, hands them
 * to the parent's fields, and tracks one dirty-flag word. No binding expression reads the view
 * model, so executeBindings only clears the flags. setViewModel just stores the reference without
 * scheduling a rebind. The constructor ends with invalidateAll, so a new instance reports pending
 * bindings until the library runs executeBindings.
 */
package com.belderel.appmybox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;

public class FragmentAddBoxBindingImpl extends FragmentAddBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
        // root FrameLayout, so the nine ids take slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boxname, 1);
        sViewsWithIds.put(R.id.image_icon, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.location_RecyclerView, 5);
        sViewsWithIds.put(R.id.category_RecyclerView, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.expiration_date, 8);
        sViewsWithIds.put(R.id.save, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAddBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is one root slot plus the nine mapped ids; a smaller count would
        // leave the higher slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: description, for
        // example, comes from bindings[7] because R.id.description was put at 7 above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapping read from the root view; setRootTag then records this
        // binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; since executeBindings clears every bit regardless, any
                // non-zero value simply marks the binding as pending.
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
        // Returns true only for the viewModel id; a value of another type under that id fails the
        // cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.belderel.appmybox.viewModel.BoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belderel.appmybox.viewModel.BoxViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, as the local field count passed up is 0, so no
        // change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
