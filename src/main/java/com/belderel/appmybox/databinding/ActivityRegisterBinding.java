/*
 * Wraps the sign-up screen's inflated views: a FrameLayout root whose only required child is
 * content_register, exposed through that child's own binding. Both inflate overloads lead into
 * bind, so a view tree inflated elsewhere can be bound the same way.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentRegisterBinding contentRegister;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull ContentRegisterBinding contentRegister) {
    this.rootView = rootView;
    this.contentRegister = contentRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but is not attached by the
    // inflater; the addView below is the only step that attaches it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing child jumps past the return to the throw, and id still holds the
    // id that was looked for, here content_register.
    missingId: {
      id = R.id.content_register;
      View contentRegister = ViewBindings.findChildViewById(rootView, id);
      if (contentRegister == null) {
        break missingId;
      }
      ContentRegisterBinding binding_contentRegister = ContentRegisterBinding.bind(contentRegister);

      return new ActivityRegisterBinding((FrameLayout) rootView, binding_contentRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
