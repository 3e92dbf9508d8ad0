/*
 * Gives typed access to the password-reset screen: a FrameLayout root holding
 * content_reset_password, exposed as that child's own binding. inflate creates the tree and adds
 * it to a parent only when asked. bind maps an existing tree onto the fields and throws at once
 * when the child is absent.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentResetPasswordBinding contentResetPassword;

  private ActivityResetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ContentResetPasswordBinding contentResetPassword) {
    this.rootView = rootView;
    this.contentResetPassword = contentResetPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent's layout parameters without attaching; the addView below
    // attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The break carries id out of the block unchanged, so the NullPointerException message gives
    // the resource name of content_reset_password.
    missingId: {
      id = R.id.content_reset_password;
      View contentResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (contentResetPassword == null) {
        break missingId;
      }
      ContentResetPasswordBinding binding_contentResetPassword =
          ContentResetPasswordBinding.bind(contentResetPassword);

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityResetPasswordBinding((FrameLayout) rootView, binding_contentResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
