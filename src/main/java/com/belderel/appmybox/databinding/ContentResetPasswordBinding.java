/*
 * Binds the content_reset_password layout: a text view, a button and a username input. inflate
 * creates the layout and hands the root to bind. bind resolves confirm_reset, then reset, then
 * username, and throws at the first one missing, so a returned binding always has all three views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ContentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView. A view with this id of a different type would fail with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView confirmReset;

  @NonNull
  public final AppCompatButton reset;

  @NonNull
  public final AppCompatEditText username;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ContentResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmReset, @NonNull AppCompatButton reset,
      @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.confirmReset = confirmReset;
    this.reset = reset;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view, so bind searches the
    // right tree.
    View root = inflater.inflate(R.layout.content_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // If confirm_reset is present but reset is missing, id holds R.id.reset when the block exits,
    // and username is never looked up.
    missingId: {
      id = R.id.confirm_reset;
      TextView confirmReset = ViewBindings.findChildViewById(rootView, id);
      if (confirmReset == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type getRoot declares.
      return new ContentResetPasswordBinding((ConstraintLayout) rootView, confirmReset, reset,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
