/*
 * Turns the confirmation screen's view tree into a typed object. The one-argument inflate builds
 * the tree with no parent, and the three-argument one may add it to a parent. Both pass the root
 * to bind, which finds content_register_confirmation, binds it with its own class and returns.
 * When that child is missing, bind throws.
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
 * View binding for the sign-up confirmation layout: a FrameLayout root holding the included
 * content_register_confirmation.
 */
public final class ActivityRegisterConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentRegisterConfirmationBinding contentRegisterConfirmation;

  private ActivityRegisterConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull ContentRegisterConfirmationBinding contentRegisterConfirmation) {
    this.rootView = rootView;
    this.contentRegisterConfirmation = contentRegisterConfirmation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from that parent;
    // the view joins the parent only through the addView below.
    View root = inflater.inflate(R.layout.activity_register_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds content_register_confirmation, the only id tried, and
    // getResourceName turns it into the name used in the message.
    missingId: {
      id = R.id.content_register_confirmation;
      View contentRegisterConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (contentRegisterConfirmation == null) {
        break missingId;
      }
      ContentRegisterConfirmationBinding binding_contentRegisterConfirmation =
              ContentRegisterConfirmationBinding.bind(contentRegisterConfirmation);

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityRegisterConfirmationBinding((FrameLayout) rootView,
              binding_contentRegisterConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
