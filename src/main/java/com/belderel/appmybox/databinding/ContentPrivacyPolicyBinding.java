/*
 * Binds content_privacy_policy, a ScrollView root with a description TextView. bind resolves
 * description before building the binding and throws NullPointerException naming the id if it is
 * absent.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

/**
 * Non-null handle for the policy text of content_privacy_policy.
 */
public final class ContentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  private ContentPrivacyPolicyBinding(@NonNull ScrollView rootView, @NonNull TextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the ScrollView root comes back with layout
    // params from parent. attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports the description id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout with a different root type throws
      // ClassCastException instead.
      return new ContentPrivacyPolicyBinding((ScrollView) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
