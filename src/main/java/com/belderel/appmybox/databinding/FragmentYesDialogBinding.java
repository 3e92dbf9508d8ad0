/*
 * Binds the single-button dialog layout: a LinearLayout root with title, description and cancel
 * TextViews and a yes AppCompatButton. inflate builds the tree from fragment_yes_dialog and passes
 * it to bind. bind resolves the four children by id and returns a binding, or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentYesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton yes;

  private FragmentYesDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView description, @NonNull TextView title, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand lets parent supply the layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_yes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYesDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, description, title, yes. A missing child leaves id at that child's
    // value when the block is exited, and later ids are not checked.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      // The result type comes from this variable, so a view with this id that is not an
      // AppCompatButton fails with ClassCastException.
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentYesDialogBinding((LinearLayout) rootView, cancel, description, title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
