/*
 * Connects the home screen's inflated view tree to typed fields. Both inflate overloads end in
 * bind, which finds the content_home child by id, wraps it in its own binding and keeps the root.
 * If the child is absent, bind throws instead of returning a partial binding.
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
 * View binding for the home layout: a FrameLayout root holding the included content_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentHomeBinding contentHome;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull ContentHomeBinding contentHome) {
    this.rootView = rootView;
    this.contentHome = contentHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters suited to it; adding the
    // view to the parent happens separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves the id of the failed lookup in id, so the exception names
    // that resource, here content_home.
    missingId: {
      id = R.id.content_home;
      View contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }
      ContentHomeBinding binding_contentHome = ContentHomeBinding.bind(contentHome);

      return new ActivityHomeBinding((FrameLayout) rootView, binding_contentHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
