/*
 * Wraps the fragment_privacy_settings layout: a FrameLayout root that must hold a
 * content_privacy_settings child. inflate builds the tree detached, attaches it to the parent only
 * on request, and then calls bind. bind finds the child, wraps it in a
 * ContentPrivacySettingsBinding, and returns a binding with the root and that nested binding. A
 * missing child ends in a NullPointerException whose message gives the ID's resource name.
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

public final class FragmentPrivacySettingsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentPrivacySettingsBinding contentPrivacySettings;

    private FragmentPrivacySettingsBinding(@NonNull FrameLayout rootView,
            @NonNull ContentPrivacySettingsBinding contentPrivacySettings) {
        this.rootView = rootView;
        this.contentPrivacySettings = contentPrivacySettings;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated tree detached, while the parent still gives it the
        // right layout parameters.
        View root = inflater.inflate(R.layout.fragment_privacy_settings, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacySettingsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block routes a failed lookup to a single throw, with id naming the view that
        // was not found.
        missingId: {
            id = R.id.content_privacy_settings;
            View contentPrivacySettings = ViewBindings.findChildViewById(rootView, id);
            if (contentPrivacySettings == null) {
                break missingId;
            }
            // The child view is handed to ContentPrivacySettingsBinding, which binds the views
            // inside it.
            ContentPrivacySettingsBinding binding_contentPrivacySettings = ContentPrivacySettingsBinding.bind(contentPrivacySettings);

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new FragmentPrivacySettingsBinding((FrameLayout) rootView,
                    binding_contentPrivacySettings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
