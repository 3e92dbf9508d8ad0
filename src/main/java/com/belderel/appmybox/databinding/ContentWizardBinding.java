/*
 * Gives typed access to the content_wizard layout: a ViewPager2, a CircleIndicator3 and an action
 * button inside a ConstraintLayout root. Callers reach the object through inflate, which inflates
 * the layout and then defers to bind, or through bind directly on a view tree they already hold.
 * bind resolves the three children in a fixed order and throws a NullPointerException on the first
 * one it cannot find. Nothing else is stored beyond the root and these three views.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belderel.appmybox.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ContentWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton action;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircleIndicator3 viewPagerIndicator;

  private ContentWizardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton action,
      @NonNull ViewPager2 viewPager, @NonNull CircleIndicator3 viewPagerIndicator) {
    this.rootView = rootView;
    this.action = action;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call and done afterwards with addView, so passing
    // attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.content_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWizardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run action, then viewPager, then viewPager_indicator; with a layout that has the
    // pager but lacks the indicator, id ends as R.id.viewPager_indicator and only that name is
    // reported.
    missingId: {
      id = R.id.action;
      AppCompatButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager_indicator;
      CircleIndicator3 viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to hold; the three children are passed
      // in the constructor's parameter order.
      return new ContentWizardBinding((ConstraintLayout) rootView, action, viewPager,
          viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
