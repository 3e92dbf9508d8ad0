/*
 * Binds content_info, a ScrollView holding two TextViews, answer1 and answer2. Creating the
 * binding through inflate or bind resolves both views up front, so a layout lacking either one
 * fails at once instead of leaving a null field.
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
 * Non-null handles for the two content_info answers that InfoFragment fills in.
 */
public final class ContentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  private ContentInfoBinding(@NonNull ScrollView rootView, @NonNull TextView answer1,
      @NonNull TextView answer2) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInfoBinding bind(@NonNull View rootView) {
    int id;
    // answer1 is searched first; if both ids were missing, the message names answer1, because the
    // break happens before answer2 is tried.
    missingId: {
      id = R.id.answer1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the root to be a ScrollView.
      return new ContentInfoBinding((ScrollView) rootView, answer1, answer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
