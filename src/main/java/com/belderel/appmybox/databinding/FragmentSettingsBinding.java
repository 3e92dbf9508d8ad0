/*
 * Locates the one required child, the content_settings include, and wraps it in its own
 * ContentSettingsBinding. inflate creates the view tree and delegates to bind. bind either returns
 * a binding that holds the root and the nested binding, or throws an exception naming the missing
 * id.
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

/**
 * View binding for the settings layout: a FrameLayout root holding the included content_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding for the included layout, built by ContentSettingsBinding.bind on the child
     * found by id.
     */
    @NonNull
    public final ContentSettingsBinding contentSettings;

    private FragmentSettingsBinding(@NonNull FrameLayout rootView,
            @NonNull ContentSettingsBinding contentSettings) {
        this.rootView = rootView;
        this.contentSettings = contentSettings;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent's layout parameters while
        // attachment is deferred; when attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        // A missing view leaves the labeled block early and falls through to the throw, with id
        // still holding the id that failed.
        missingId: {
            id = R.id.content_settings;
            View contentSettings = ViewBindings.findChildViewById(rootView, id);
            if (contentSettings == null) {
                break missingId;
            }
            ContentSettingsBinding binding_contentSettings =
                    ContentSettingsBinding.bind(contentSettings);

            // The cast requires the root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentSettingsBinding((FrameLayout) rootView, binding_contentSettings);
        }
        // Resolves the numeric id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
