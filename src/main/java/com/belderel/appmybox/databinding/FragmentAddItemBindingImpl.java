/*
 * Binds the add-item layout to an ItemViewModel without pushing any values into its views. At
 * construction, mapBindings walks the inflated tree once and puts each view into a fixed slot of
 * an array, and eleven of those views go to the parent class in its parameter order. One long of
 * dirty bits is guarded by the object's lock: invalidateAll sets a bit and asks for a rebind, and
 * executeBindings only clears the bits. The model can be set through setVariable or setViewModel,
 * but setting it marks nothing dirty and observes no fields.
 */
package com.belderel.appmybox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;

public class FragmentAddItemBindingImpl extends FragmentAddItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The number paired with each id is that view's slot in the array built by mapBindings.
        // Slot 0 is the root, so the casts in the private constructor must use these same numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.boxes, 4);
        sViewsWithIds.put(R.id.category_RecyclerView, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.web_link, 7);
        sViewsWithIds.put(R.id.expiration_date, 8);
        sViewsWithIds.put(R.id.custom_fields_layout, 9);
        sViewsWithIds.put(R.id.add_custom_field, 10);
        sViewsWithIds.put(R.id.save, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 12 slots: the root at 0 plus the eleven ids above at 1 through 11. Mapping
        // another view means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is registered here. The casts
        // follow the parent constructor's parameter order, not slot order, so add_custom_field at
        // slot 10 comes first and save at slot 11 comes tenth.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.Spinner) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so hasPendingBindings reports work until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with the single bit 0x2.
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
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false, so callers can tell that the variable does not belong to this layout.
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
            // Only stores the reference. No dirty bit is set and no rebind is requested, so a new
            // model does not by itself cause another executeBindings pass.
            this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The field initializer runs before the constructor body, whose
     * invalidateAll then narrows the bits to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
