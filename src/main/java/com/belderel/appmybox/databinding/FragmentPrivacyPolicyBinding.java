/*
 * Wraps the fragment_privacy_policy layout, whose FrameLayout root must contain a
 * content_privacy_policy child. inflate creates the tree unattached, adds it to the parent only if
 * asked, then calls bind. bind finds the child, builds a ContentPrivacyPolicyBinding from it, and
 * returns the pair. When the child is missing, bind throws a NullPointerException with the ID's
 * resource name instead of returning a partial binding.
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

public final class FragmentPrivacyPolicyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentPrivacyPolicyBinding contentPrivacyPolicy;

    private FragmentPrivacyPolicyBinding(@NonNull FrameLayout rootView,
            @NonNull ContentPrivacyPolicyBinding contentPrivacyPolicy) {
        this.rootView = rootView;
        this.contentPrivacyPolicy = contentPrivacyPolicy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the tree detached; the parent is used only for layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true would throw here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the error lines, with id holding the
        // missing view's ID.
        missingId: {
            id = R.id.content_privacy_policy;
            View contentPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (contentPrivacyPolicy == null) {
                break missingId;
            }
            // ContentPrivacyPolicyBinding resolves the views inside the child.
            ContentPrivacyPolicyBinding binding_contentPrivacyPolicy = ContentPrivacyPolicyBinding.bind(contentPrivacyPolicy);

            // The cast requires a FrameLayout root.
            return new FragmentPrivacyPolicyBinding((FrameLayout) rootView,
                    binding_contentPrivacyPolicy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
