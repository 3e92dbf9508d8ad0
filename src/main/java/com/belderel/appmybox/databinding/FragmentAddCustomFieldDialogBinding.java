/*
 * Binds the fragment_add_custom_field_dialog layout to typed fields: two text views, two edit
 * texts, two buttons, a LinearLayoutCompat and a nested ConstraintLayout, all under a
 * ConstraintLayout root. The inflate overloads inflate without attaching and then add the view by
 * hand when asked. They then share bind with callers who already hold the tree. bind searches for
 * all eight children by id in a fixed order and throws on the first that is absent. No state
 * beyond these references is kept.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentAddCustomFieldDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a LinearLayoutCompat rather than a button, so whatever tap handling the dialog needs
   * is set on this container.
   */
  @NonNull
  public final LinearLayoutCompat cancel;

  /**
   * A second ConstraintLayout found by id inside the tree; it is separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatEditText label;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatEditText value;

  @NonNull
  public final AppCompatButton yes;

  private FragmentAddCustomFieldDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat cancel, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView description, @NonNull AppCompatEditText label, @NonNull AppCompatButton no,
      @NonNull TextView title, @NonNull AppCompatEditText value, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.label = label;
    this.no = no;
    this.title = title;
    this.value = value;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomFieldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomFieldDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation; with attachToParent true the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_add_custom_field_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomFieldDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run cancel, constraint_layout, description, label, no, title, value, yes; if label
    // is missing, the four views before it are found, id ends as R.id.label and the message
    // reports only that name.
    missingId: {
      id = R.id.cancel;
      LinearLayoutCompat cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatEditText label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatEditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with a different root type throws
      // ClassCastException here even when all eight children exist.
      return new FragmentAddCustomFieldDialogBinding((ConstraintLayout) rootView, cancel,
          constraintLayout, description, label, no, title, value, yes);
    }
    // getResourceName turns the integer id back into its package-qualified name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
