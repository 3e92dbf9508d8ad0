/*
 * Wraps the fragment_gallery layout, whose ConstraintLayout root holds one required TextView.
 * inflate creates the tree unattached, adds it to the parent only on request, and passes it to
 * bind. bind looks up text_gallery and returns a binding that holds the root and that view. If the
 * view is absent, bind throws a NullPointerException carrying the ID's resource name.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentGalleryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textGallery;

    private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView textGallery) {
        this.rootView = rootView;
        this.textGallery = textGallery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, because attachToRoot is false; the
        // manual addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets one break route a failed lookup to the shared error lines after
        // it.
        missingId: {
            id = R.id.text_gallery;
            TextView textGallery = ViewBindings.findChildViewById(rootView, id);
            if (textGallery == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentGalleryBinding((ConstraintLayout) rootView, textGallery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
