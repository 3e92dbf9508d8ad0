/*
 * Holds the three text views of the image_action_sheet layout (camera, cancel and library) next to
 * its LinearLayout root. inflate builds the tree detached and, if asked, adds it to the parent,
 * then hands the root to bind. bind checks the three ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ImageActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView library;

  private ImageActionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView cancel, @NonNull TextView library) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.library = library;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind's
    // cast; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.image_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break leaves it on the missing view; e.g. with library
    // absent it ends as R.id.library.
    missingId: {
      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.library;
      TextView library = ViewBindings.findChildViewById(rootView, id);
      if (library == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ImageActionSheetBinding((LinearLayout) rootView, camera, cancel, library);
    }
    // The full resource name, in package:type/entry form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
