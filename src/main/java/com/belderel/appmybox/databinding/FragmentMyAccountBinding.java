/*
 * Wraps the fragment_my_account layout: a FrameLayout root with a content_my_account child.
 * inflate builds the tree without attaching it, optionally adds it to the parent, and hands the
 * root to bind. bind locates the child, wraps it in a ContentMyAccountBinding, and returns a
 * binding holding both. If the child cannot be found, bind throws a NullPointerException naming
 * the missing resource ID.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentMyAccountBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentMyAccountBinding contentMyAccount;

    private FragmentMyAccountBinding(@NonNull FrameLayout rootView,
            @NonNull ContentMyAccountBinding contentMyAccount) {
        this.rootView = rootView;
        this.contentMyAccount = contentMyAccount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the new tree detached, while the parent still supplies its layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyAccountBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit to the error path for a view that was not found.
        missingId: {
            id = R.id.content_my_account;
            View contentMyAccount = ViewBindings.findChildViewById(rootView, id);
            if (contentMyAccount == null) {
                break missingId;
            }
            // Nested lookups are delegated to ContentMyAccountBinding.bind, which receives only
            // the child view.
            ContentMyAccountBinding binding_contentMyAccount = ContentMyAccountBinding.bind(contentMyAccount);

            return new FragmentMyAccountBinding((FrameLayout) rootView,
                    binding_contentMyAccount);
        }
        // The resource name makes the exception message identify which view ID is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
