/*
 * Wraps the fragment_info layout, whose FrameLayout root holds a content_info child. inflate
 * creates the tree unattached, optionally adds it to the parent, then delegates to bind. bind
 * finds that child, wraps it with ContentInfoBinding, and returns both. A missing child makes bind
 * throw a NullPointerException naming its resource ID.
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

public final class FragmentInfoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentInfoBinding contentInfo;

    private FragmentInfoBinding(@NonNull FrameLayout rootView,
            @NonNull ContentInfoBinding contentInfo) {
        this.rootView = rootView;
        this.contentInfo = contentInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and uses the parent only for layout parameters; attaching happens
        // below, and only on request.
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, leaving id set to the missing view's
        // ID for the message below.
        missingId: {
            id = R.id.content_info;
            View contentInfo = ViewBindings.findChildViewById(rootView, id);
            if (contentInfo == null) {
                break missingId;
            }
            // The child's own views are resolved by ContentInfoBinding, which works from the child
            // view found above.
            ContentInfoBinding binding_contentInfo = ContentInfoBinding.bind(contentInfo);

            // The cast requires the layout root to be a FrameLayout.
            return new FragmentInfoBinding((FrameLayout) rootView, binding_contentInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
