/*
 * Maps the password-reset confirmation screen onto typed fields: the FrameLayout root and the
 * binding of its content_reset_password_confirmation child. Each inflate overload creates the tree
 * and passes it to bind. bind does the lookup, so a view tree inflated by other code can be bound
 * directly. A missing child is reported by its resource name rather than left null.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ActivityResetPasswordConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentResetPasswordConfirmationBinding contentResetPasswordConfirmation;

  private ActivityResetPasswordConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull ContentResetPasswordConfirmationBinding contentResetPasswordConfirmation) {
    this.rootView = rootView;
    this.contentResetPasswordConfirmation = contentResetPasswordConfirmation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout parameters; the tree is added to parent by
    // the explicit call below.
    View root = inflater.inflate(R.layout.activity_reset_password_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves this block with id still set to
    // content_reset_password_confirmation, and the lines after the block build the error from that
    // id.
    missingId: {
      id = R.id.content_reset_password_confirmation;
      View contentResetPasswordConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (contentResetPasswordConfirmation == null) {
        break missingId;
      }
      ContentResetPasswordConfirmationBinding binding_contentResetPasswordConfirmation =
          ContentResetPasswordConfirmationBinding.bind(contentResetPasswordConfirmation);

      return new ActivityResetPasswordConfirmationBinding((FrameLayout) rootView,
          binding_contentResetPasswordConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
