/*
 * Binds the content_settings layout, which has two required CardView children. inflate creates the
 * layout and passes its root to bind. bind finds privacy_policy, then privacy_settings, and
 * returns a binding only when both exist. Otherwise it throws, naming the first missing id.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both cards are CardView and differ only by id, so the layout ids alone decide which card each
   * field refers to.
   */
  @NonNull
  public final CardView privacyPolicy;

  @NonNull
  public final CardView privacySettings;

  private ContentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView privacyPolicy, @NonNull CardView privacySettings) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.privacySettings = privacySettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes that need a parent are not applied to the root
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind always receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If privacy_policy is missing, the block exits here with id still set to it, and
      // privacy_settings is never checked.
      id = R.id.privacy_policy;
      CardView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_settings;
      CardView privacySettings = ViewBindings.findChildViewById(rootView, id);
      if (privacySettings == null) {
        break missingId;
      }

      // Reached only when both cards are found, and the cast requires a ConstraintLayout root.
      return new ContentSettingsBinding((ConstraintLayout) rootView, privacyPolicy,
          privacySettings);
    }
    // Runs only after a failed lookup, using the id left in place by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
