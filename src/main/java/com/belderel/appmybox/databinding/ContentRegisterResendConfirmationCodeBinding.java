/*
 * Binds the content_register_resend_confirmation_code layout, which has just two required
 * children: a button and a username input. inflate builds the layout and passes its root to bind.
 * bind either returns a binding with both fields set or throws, naming the first id that is
 * absent.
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

public final class ContentRegisterResendConfirmationCodeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatEditText username;

  private ContentRegisterResendConfirmationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirm, @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static ContentRegisterResendConfirmationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegisterResendConfirmationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.content_register_resend_confirmation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegisterResendConfirmationCodeBinding bind(@NonNull View rootView) {
    int id;
    // confirm is looked up before username. If both are absent, the error names confirm, because
    // the break happens at the first lookup.
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so neither field is ever null.
      return new ContentRegisterResendConfirmationCodeBinding((ConstraintLayout) rootView, confirm,
          username);
    }
    // The resource name comes from the root's own resources, which resolve the id that caused the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
