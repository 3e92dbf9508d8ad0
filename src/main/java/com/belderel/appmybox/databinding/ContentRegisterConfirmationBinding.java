/*
 * Binds the three views of the content_register_confirmation layout: a button and two text inputs.
 * inflate builds the layout and delegates to bind. bind resolves the button, the code input and
 * the username input in that order, and returns a binding only when all three exist.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

/**
 * getRoot returns the same ConstraintLayout on every call, because the field is final and set
 * once.
 */
public final class ContentRegisterConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatEditText confirmationCode;

  @NonNull
  public final AppCompatEditText username;

  /**
   * Arguments arrive already non-null, since bind is the only caller and checks each one first.
   */
  private ContentRegisterConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull AppCompatEditText confirmationCode,
      @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.confirmationCode = confirmationCode;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. Adding it to parent
    // happens afterwards only on request.
    View root = inflater.inflate(R.layout.content_register_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegisterConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // For example, if confirm and confirmation_code are found but username is not, id is
    // R.id.username when the block is left, and the exception names username.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmation_code;
      AppCompatEditText confirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCode == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new ContentRegisterConfirmationBinding((ConstraintLayout) rootView, confirm,
          confirmationCode, username);
    }
    // Converts the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
