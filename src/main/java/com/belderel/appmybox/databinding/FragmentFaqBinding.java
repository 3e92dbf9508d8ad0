/*
 * Wraps the fragment_faq layout. inflate builds the view tree without attaching it, adds it to the
 * parent only when asked, and then calls bind. bind finds the content_faq child, wraps it in a
 * ContentFaqBinding, and returns both together with the FrameLayout root. If the child is missing,
 * bind throws a NullPointerException that names the missing ID.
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

public final class FragmentFaqBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ContentFaqBinding contentFaq;

    private FragmentFaqBinding(@NonNull FrameLayout rootView,
            @NonNull ContentFaqBinding contentFaq) {
        this.rootView = rootView;
        this.contentFaq = contentFaq;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent is used only for layout parameters;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        if (attachToParent) {
            // Passing attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block jumps to the error path, with id still holding the ID
        // of the view that was not found.
        missingId: {
            id = R.id.content_faq;
            View contentFaq = ViewBindings.findChildViewById(rootView, id);
            if (contentFaq == null) {
                break missingId;
            }
            ContentFaqBinding binding_contentFaq = ContentFaqBinding.bind(contentFaq);

            // Assumes the layout's root is a FrameLayout; any other root makes this cast throw.
            return new FragmentFaqBinding((FrameLayout) rootView, binding_contentFaq);
        }
        // Turns the numeric ID into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
