/*
 * Gives typed access to the login screen's views: the FrameLayout root and the binding for its
 * content_login child. inflate builds the tree, with or without a parent, and passes the root to
 * bind. bind resolves the child by id or throws.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoginBinding contentLogin;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoginBinding contentLogin) {
    this.rootView = rootView;
    this.contentLogin = contentLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while still passing parent gives the root layout
    // parameters from that parent without adding the view twice.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_login;
      View contentLogin = ViewBindings.findChildViewById(rootView, id);
      if (contentLogin == null) {
        break missingId;
      }
      ContentLoginBinding binding_contentLogin = ContentLoginBinding.bind(contentLogin);

      // The cast requires the layout's root to be a FrameLayout; any other root type ends in a
      // ClassCastException here.
      return new ActivityLoginBinding((FrameLayout) rootView, binding_contentLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
