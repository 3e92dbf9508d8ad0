/*
 * Turns the resend-code screen's view tree into a typed object. Both inflate overloads create the
 * tree from activity_register_resend_confirmation_code and hand its root to bind. bind resolves
 * the single required child by id, wraps it in its own binding and pairs it with the root. If the
 * child cannot be found, bind throws.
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

/**
 * View binding for the resend-code layout: a FrameLayout root holding the included
 * content_register_resend_confirmation_code.
 */
public final class ActivityRegisterResendConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentRegisterResendConfirmationCodeBinding contentRegisterResendConfirmationCode;

  private ActivityRegisterResendConfirmationCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ContentRegisterResendConfirmationCodeBinding contentRegisterResendConfirmationCode) {
    this.rootView = rootView;
    this.contentRegisterResendConfirmationCode = contentRegisterResendConfirmationCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterResendConfirmationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterResendConfirmationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout parameters; the inflater does not
    // attach the view, and the addView below does so only on request.
    View root =
        inflater.inflate(R.layout.activity_register_resend_confirmation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterResendConfirmationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is tried, so a break always leaves this id in place, and the exception message
      // names content_register_resend_confirmation_code.
      id = R.id.content_register_resend_confirmation_code;
      View contentRegisterResendConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under the root carries this id; control then skips the return
      // and reaches the throw.
      if (contentRegisterResendConfirmationCode == null) {
        break missingId;
      }
      ContentRegisterResendConfirmationCodeBinding binding_contentRegisterResendConfirmationCode =
          ContentRegisterResendConfirmationCodeBinding.bind(contentRegisterResendConfirmationCode);

      return new ActivityRegisterResendConfirmationCodeBinding((FrameLayout) rootView,
          binding_contentRegisterResendConfirmationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
