/*
 * Binds content_navigation_view, a LinearLayout with five TextViews: faq, feedback,
 * info_impressum, my_account and settings. Inflating and binding go through one path, so the five
 * fields are resolved together and an instance never exists with one of them missing.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ContentNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView infoImpressum;

  @NonNull
  public final TextView myAccount;

  @NonNull
  public final TextView settings;

  private ContentNavigationViewBinding(@NonNull LinearLayout rootView, @NonNull TextView faq,
      @NonNull TextView feedback, @NonNull TextView infoImpressum, @NonNull TextView myAccount,
      @NonNull TextView settings) {
    this.rootView = rootView;
    this.faq = faq;
    this.feedback = feedback;
    this.infoImpressum = infoImpressum;
    this.myAccount = myAccount;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params, and the root is attached below when requested, so bind
    // works on the navigation root and not on parent.
    View root = inflater.inflate(R.layout.content_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches run below rootView in the order faq, feedback, info_impressum, my_account,
      // settings. For example, if faq is present and feedback is missing, the break leaves id at
      // feedback and the thrown message names it.
      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.info_impressum;
      TextView infoImpressum = ViewBindings.findChildViewById(rootView, id);
      if (infoImpressum == null) {
        break missingId;
      }

      id = R.id.my_account;
      TextView myAccount = ViewBindings.findChildViewById(rootView, id);
      if (myAccount == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the cast needs the root to be a
      // LinearLayout.
      return new ContentNavigationViewBinding((LinearLayout) rootView, faq, feedback, infoImpressum,
          myAccount, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
