/*
 * Two-way binding between the edit-collection layout and a CollectionViewModel. Setting the view
 * model, or a change to its Collection LiveData, raises a bit in mDirtyFlags and queues a rebind.
 * executeBindings then takes and clears the bits and copies the current Collection's name and
 * description into the two edit fields. Text typed into those fields flows back through the two
 * inverse listeners onto the same Collection object through its setters. The listeners are
 * attached as text watchers only when the full-invalidation bit is set, which the constructor
 * does, so the first binding pass installs them.
 */
package com.belderel.appmybox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belderel.appmybox.BR;
import com.belderel.appmybox.R;

public class FragmentEditCollectionBindingImpl extends FragmentEditCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with its slot in the 11-entry bindings array; these views carry no
        // bound expression and are looked up by id.
        sViewsWithIds.put(R.id.image_icon, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.visual_RecyclerView, 5);
        sViewsWithIds.put(R.id.shared_users_layout, 6);
        sViewsWithIds.put(R.id.add_shared_user, 7);
        sViewsWithIds.put(R.id.transfer_ownership_layout, 8);
        sViewsWithIds.put(R.id.transfer_ownership, 9);
        sViewsWithIds.put(R.id.save, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fired by the text watcher on the description field; copies the current text to the
        // description of the Collection held in the view model's LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.Collection.description
            //         is viewModel.Collection.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // localize variables for thread safety
            // viewModel.Collection
            com.belderel.appmybox.model.Collection viewModelCollection = null;
            // viewModel
            com.belderel.appmybox.viewModel.CollectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Collection != null
            boolean viewModelCollectionJavaLangObjectNull = false;



            // With no view model set, the typed text is kept only in the field.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // A null LiveData or a null current value leaves viewModelCollection null, so
                // nothing is written.
                androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Collection> viewModelCollection1 = viewModel.getCollection();
                if (viewModelCollection1 != null) {
                    viewModelCollection = viewModelCollection1.getValue();
                }

                viewModelCollectionJavaLangObjectNull = (viewModelCollection) != (null);
                if (viewModelCollectionJavaLangObjectNull) {




                    // Mutates the existing Collection rather than setting a new LiveData value, so
                    // no dirty bit is raised and the field is not rebound while the user types.
                    viewModelCollection.setDescription(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the description listener for the name field, ending in setName.
        @Override
        public void onChange() {
            // Inverse of viewModel.Collection.name
            //         is viewModel.Collection.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // viewModel.Collection
            com.belderel.appmybox.model.Collection viewModelCollection = null;
            // viewModel
            com.belderel.appmybox.viewModel.CollectionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.Collection != null
            boolean viewModelCollectionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Collection> viewModelCollection1 = viewModel.getCollection();
                if (viewModelCollection1 != null) {
                    viewModelCollection = viewModelCollection1.getValue();
                }

                viewModelCollectionJavaLangObjectNull = (viewModelCollection) != (null);
                if (viewModelCollectionJavaLangObjectNull) {




                    viewModelCollection.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 0x1 marks a change of the Collection LiveData, 0x2 a newly set view model and 0x4 a full
     * invalidation; the initial -1 is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 10: slot 0 is the root FrameLayout, slots 1 and 2 are the
        // tagged name and description fields, and slots 3 to 10 are the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for the Collection LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Starts with 0x4 so the first pass sets both the text and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops other pending bits; nothing is lost because
                // 0x4 alone still passes the 0x7 check.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit set during a running pass keeps this true until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; false for any other id tells the caller the variable is
        // not part of this layout, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.belderel.appmybox.viewModel.CollectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belderel.appmybox.viewModel.CollectionViewModel ViewModel) {
        // Stored before the flag is raised so the pending rebind sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change to the bindable viewModel property, then queues the rebind that
        // consumes bit 0x2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData passed to updateLiveDataRegistration(0, ...); other
            // ids are not observed and report no change.
            case 0 :
                return onChangeViewModelCollection((androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Collection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollection(androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Collection> ViewModelCollection, int fieldId) {
        // LiveData updates are reported with fieldId 0, and returning true asks ViewDataBinding to
        // schedule a rebind.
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
        // Reading and clearing together under the lock means a change during this pass sets new
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCollectionName = null;
        com.belderel.appmybox.viewModel.CollectionViewModel viewModel = mViewModel;
        java.lang.String viewModelCollectionDescription = null;
        androidx.lifecycle.MutableLiveData<com.belderel.appmybox.model.Collection> viewModelCollection = null;
        com.belderel.appmybox.model.Collection viewModelCollectionGetValue = null;

        // For example, after only a LiveData update dirtyFlags is 0x1: 0x1 & 0x7 is non-zero, so
        // the text is reloaded, while 0x1 & 0x4 is zero, so the watchers stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.Collection
                    viewModelCollection = viewModel.getCollection();
                }
                // Passing null unregisters whatever LiveData was observed before, for example
                // after the view model is cleared; a non-null LiveData is observed as local field
                // 0.
                updateLiveDataRegistration(0, viewModelCollection);


                if (viewModelCollection != null) {
                    // read viewModel.Collection.getValue()
                    viewModelCollectionGetValue = viewModelCollection.getValue();
                }

                // If the value is null, both strings stay null and the fields are given null text.
                if (viewModelCollectionGetValue != null) {
                    // read viewModel.Collection.name
                    viewModelCollectionName = viewModelCollectionGetValue.getName();
                    // read viewModel.Collection.description
                    viewModelCollectionDescription = viewModelCollectionGetValue.getDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelCollectionDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelCollectionName);
        }
        // The watchers read mViewModel each time they fire, so a new view model does not require
        // attaching them again.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
        }
    }
}
