/*
 * Gives typed access to the six views of the fragment_yes_no_select_dialog layout: cancel,
 * description and title text views, the no and yes buttons, and the values Spinner. Callers
 * inflate the layout through either inflate overload, both of which finish in bind, or pass an
 * existing root straight to bind. bind checks the children one id at a time in a fixed order, and
 * the first lookup that returns null ends the search with a NullPointerException naming that id;
 * otherwise every field is filled and non-null.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentYesNoSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final TextView title;

  @NonNull
  public final Spinner values;

  @NonNull
  public final AppCompatButton yes;

  /**
   * Only bind calls this, once each required child has been found.
   */
  private FragmentYesNoSelectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView description, @NonNull AppCompatButton no, @NonNull TextView title,
      @NonNull Spinner values, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.no = no;
    this.title = title;
    this.values = values;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYesNoSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYesNoSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always gets false so the returned view is the layout root, not parent; bind casts
    // that root to LinearLayout. When attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_yes_no_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYesNoSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; if only values is
    // absent, the block exits with id equal to R.id.values after cancel, description, no and title
    // succeed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.values;
      Spinner values = ViewBindings.findChildViewById(rootView, id);
      if (values == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new FragmentYesNoSelectDialogBinding((LinearLayout) rootView, cancel, description, no,
          title, values, yes);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
