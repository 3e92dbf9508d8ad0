/*
 * Binds the shared user-input dialog layout: a LinearLayout root with title and description texts,
 * a cancel TextView, an AppCompatEditText for input, and yes and no buttons. inflate builds the
 * view tree and hands it to bind. bind looks up each required child by id in a fixed order and
 * constructs the binding only if all six are present. Callers then read the public fields
 * directly, and getRoot returns the root view.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentSharedUserInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatButton no;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton yes;

  private FragmentSharedUserInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView description, @NonNull AppCompatEditText name,
      @NonNull AppCompatButton no, @NonNull TextView title, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.name = name;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedUserInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedUserInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so parent supplies the layout
    // parameters; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_shared_user_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharedUserInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, description, name, no, title, yes. The first one not found
    // breaks out with id set to it, so only that first missing id is reported, even if later ones
    // are also absent.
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

      id = R.id.name;
      // The lookup's result type is taken from this assignment, so a view with this id but of
      // another class fails here with ClassCastException rather than returning null.
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout for the cast.
      return new FragmentSharedUserInputDialogBinding((LinearLayout) rootView, cancel, description,
          name, no, title, yes);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
