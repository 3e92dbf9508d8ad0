/*
 * Binds the activity_wizard layout by inflating it, or by taking an already inflated root, and
 * then finding the content_wizard child and wrapping it in a nested ContentWizardBinding. Both
 * inflate overloads end in bind. bind either returns a complete binding or throws, so a caller
 * never holds one with a missing child.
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

public final class ActivityWizardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentWizardBinding contentWizard;

  private ActivityWizardBinding(@NonNull FrameLayout rootView,
      @NonNull ContentWizardBinding contentWizard) {
    this.rootView = rootView;
    this.contentWizard = contentWizard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent, and
    // inflate still returns the layout root rather than parent. Attaching is a separate step, so
    // bind always sees the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWizardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_wizard;
      View contentWizard = ViewBindings.findChildViewById(rootView, id);
      if (contentWizard == null) {
        break missingId;
      }
      // The found child is the root of the included layout, so its own bind checks that layout's
      // children and throws if any of them is absent.
      ContentWizardBinding binding_contentWizard = ContentWizardBinding.bind(contentWizard);

      return new ActivityWizardBinding((FrameLayout) rootView, binding_contentWizard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
