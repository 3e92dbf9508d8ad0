/*
 * Wraps the fragment_scanner layout, whose ConstraintLayout root must contain a SurfaceView with
 * the ID camera_surface_view. inflate builds the tree without attaching it, adds it to the parent
 * only if asked, and passes it to bind. bind finds the SurfaceView and returns a binding holding
 * the root and that view. If the SurfaceView is absent, bind throws a NullPointerException naming
 * the missing ID.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentScannerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SurfaceView cameraSurfaceView;

    private FragmentScannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull SurfaceView cameraSurfaceView) {
        this.rootView = rootView;
        this.cameraSurfaceView = cameraSurfaceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is left to the check below.
        View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScannerBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block sends a failed lookup to the shared throw, with id
        // set to the missing view.
        missingId: {
            id = R.id.camera_surface_view;
            SurfaceView cameraSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (cameraSurfaceView == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, otherwise the cast throws.
            return new FragmentScannerBinding((ConstraintLayout) rootView, cameraSurfaceView);
        }
        // The message uses the resource name rather than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
