/*
 * Gives typed access to the welcome screen: a FrameLayout root holding content_welcome, exposed as
 * that child's own binding. inflate creates the tree and adds it to a parent only on request. bind
 * resolves the child by id or throws with its resource name.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentWelcomeBinding contentWelcome;

  private ActivityWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull ContentWelcomeBinding contentWelcome) {
    this.rootView = rootView;
    this.contentWelcome = contentWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout parameters matching it; the inflater does not
    // attach the view, leaving that to the addView below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding content_welcome, which getResourceName
    // turns into the text of the exception.
    missingId: {
      id = R.id.content_welcome;
      View contentWelcome = ViewBindings.findChildViewById(rootView, id);
      if (contentWelcome == null) {
        break missingId;
      }
      ContentWelcomeBinding binding_contentWelcome = ContentWelcomeBinding.bind(contentWelcome);

      return new ActivityWelcomeBinding((FrameLayout) rootView, binding_contentWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
