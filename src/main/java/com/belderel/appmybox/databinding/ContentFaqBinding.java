/*
 * Wraps the ScrollView root of content_faq without resolving any children, so bind cannot fail on
 * an absent view, only on a root of another type.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderel.appmybox.R;

/**
 * View binding for content_faq. FAQFragment finds the faq, answer and arrow views by name, so no
 * view fields are kept.
 */
public final class ContentFaqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ContentFaqBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the ScrollView
    // itself, which bind then casts. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.content_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFaqBinding bind(@NonNull View rootView) {
    return new ContentFaqBinding((ScrollView) rootView);
  }
}
