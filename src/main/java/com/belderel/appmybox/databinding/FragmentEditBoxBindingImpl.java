/*
 * Keeps the views of the edit-box layout in step with a BoxViewModel in both directions. Setting
 * the view model, or a change to its Box LiveData, raises a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, reads the current Box and writes its
 * box number, description and name into three text views. The two inverse listeners work the other
 * way, copying text typed into the description and name fields back onto the current Box through
 * its setters. The listeners are attached as text watchers only on a full invalidation, which the
 * constructor starts, so they are in place after the first binding pass.
 */
package com.belderel.appmybox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;

public class FragmentEditBoxBindingImpl extends FragmentEditBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are located by id, and each is paired with its
        // slot in the bindings array, here slots 4 to 10 of the 11 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.collections, 6);
        sViewsWithIds.put(R.id.location_RecyclerView, 7);
        sViewsWithIds.put(R.id.category_RecyclerView, 8);
        sViewsWithIds.put(R.id.expiration_date, 9);
        sViewsWithIds.put(R.id.save, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher on the description field; copies the field's current text
        // onto the description of the Box held in the view model's LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.Box.description
            //         is viewModel.Box.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // localize variables for thread safety
            // viewModel.Box
            com.belderel.appmybox.model.Box viewModelBox = null;
            // viewModel
            com.belderel.appmybox.viewModel.BoxViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Box != null
            boolean viewModelBoxJavaLangObjectNull = false;



            // With no view model set, the typed text is not stored anywhere and only stays in the
            // field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // If the LiveData or its current value is null, viewModelBox stays null and the
                // text is dropped.
                androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Box> viewModelBox1 = viewModel.getBox();
                if (viewModelBox1 != null) {
                    viewModelBox = viewModelBox1.getValue();
                }

                viewModelBoxJavaLangObjectNull = (viewModelBox) != (null);
                if (viewModelBoxJavaLangObjectNull) {




                    // The setter changes the current Box object in place without setting a new
                    // LiveData value, and no dirty bit is raised, so typing does not trigger a
                    // rebind here.
                    viewModelBox.setDescription(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same path as the description listener, but reads the name field and calls
        // setName.
        @Override
        public void onChange() {
            // Inverse of viewModel.Box.name
            //         is viewModel.Box.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // viewModel.Box
            com.belderel.appmybox.model.Box viewModelBox = null;
            // viewModel
            com.belderel.appmybox.viewModel.BoxViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Box != null
            boolean viewModelBoxJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Box> viewModelBox1 = viewModel.getBox();
                if (viewModelBox1 != null) {
                    viewModelBox = viewModelBox1.getValue();
                }

                viewModelBoxJavaLangObjectNull = (viewModelBox) != (null);
                if (viewModelBoxJavaLangObjectNull) {




                    viewModelBox.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit 0x1 marks a change of the Box LiveData, 0x2 a newly set view model and 0x4 a full
     * invalidation. The value -1 starts with every bit set until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 11 views: slots 0 to 3 come from
        // binding tags in the layout, and slots 4 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the Box LiveData, is
        // registered, in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Spinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            );
        // Once the views are held in fields, the binding tags that mapBindings used to find them
        // are cleared.
        this.boxname.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass both fills the text and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so earlier pending bits are dropped; 0x4
                // alone still passes the 0x7 test in executeBindings, so everything is redone
                // anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised while a pass was running, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.viewModel; any other id returns false so the caller knows this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.belderel.appmybox.viewModel.BoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belderel.appmybox.viewModel.BoxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the bindable viewModel property that it changed before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered through updateLiveDataRegistration(0, ...);
            // any other id reports no change.
            case 0 :
                return onChangeViewModelBox((androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Box>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBox(androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Box> ViewModelBox, int fieldId) {
        // LiveData changes arrive with fieldId 0, and returning true tells the caller a rebind is
        // needed.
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBoxNumber = null;
        java.lang.String viewModelBoxDescription = null;
        com.belderel.appmybox.viewModel.BoxViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Box> viewModelBox = null;
        com.belderel.appmybox.model.Box viewModelBoxGetValue = null;
        java.lang.String viewModelBoxName = null;

        // 0x7 covers all three bits. For example, after setViewModel, dirtyFlags is 0x2: 0x2 & 0x7
        // is 0x2, so the text is reloaded, while 0x2 & 0x4 is 0, so the watcher step is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.Box
                    viewModelBox = viewModel.getBox();
                }
                // This is called even with null, so the LiveData of a previous view model is
                // unregistered; a non-null LiveData is observed as local field 0 and drives
                // onChangeViewModelBox.
                updateLiveDataRegistration(0, viewModelBox);


                if (viewModelBox != null) {
                    // read viewModel.Box.getValue()
                    viewModelBoxGetValue = viewModelBox.getValue();
                }

                // With no view model, no LiveData or a null value, all three strings stay null and
                // the fields are given null text.
                if (viewModelBoxGetValue != null) {
                    // read viewModel.Box.boxnumber
                    viewModelBoxNumber = viewModelBoxGetValue.getBoxnumber();
                    // read viewModel.Box.description
                    viewModelBoxDescription = viewModelBoxGetValue.getDescription();
                    // read viewModel.Box.name
                    viewModelBoxName = viewModelBoxGetValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boxname, viewModelBoxNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelBoxDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelBoxName);
        }
        // Only a full invalidation attaches the watchers; a new view model alone keeps the
        // existing ones, which read mViewModel when they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
        }
    }
}
