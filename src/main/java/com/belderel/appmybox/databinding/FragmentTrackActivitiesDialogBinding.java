/*
 * Binds the track-activities dialog layout: a ScrollView root holding three CheckBoxes
 * (essentials, marketing, statistics), each with a matching policy TextView. It also holds a
 * description TextView, a cancel TextView, and allowAll and yes buttons. inflate creates the view
 * tree and delegates to bind, which requires all ten children and fails on the first one missing.
 * The binding only exposes views; reading the check boxes and handling the buttons is left to
 * callers.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class FragmentTrackActivitiesDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton allowAll;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView description;

  /**
   * Each CheckBox has a policy TextView with the same name prefix; the binding keeps them as
   * separate fields and does not link them.
   */
  @NonNull
  public final CheckBox essentials;

  @NonNull
  public final TextView essentialsPolicy;

  @NonNull
  public final CheckBox marketing;

  @NonNull
  public final TextView marketingPolicy;

  @NonNull
  public final CheckBox statistics;

  @NonNull
  public final TextView statisticsPolicy;

  @NonNull
  public final AppCompatButton yes;

  /**
   * Takes the ten child views after the root in alphabetical field order. Several parameters share
   * a type, so arguments swapped between them would compile but would bind the wrong views.
   */
  private FragmentTrackActivitiesDialogBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton allowAll, @NonNull TextView cancel, @NonNull TextView description,
      @NonNull CheckBox essentials, @NonNull TextView essentialsPolicy, @NonNull CheckBox marketing,
      @NonNull TextView marketingPolicy, @NonNull CheckBox statistics,
      @NonNull TextView statisticsPolicy, @NonNull AppCompatButton yes) {
    this.rootView = rootView;
    this.allowAll = allowAll;
    this.cancel = cancel;
    this.description = description;
    this.essentials = essentials;
    this.essentialsPolicy = essentialsPolicy;
    this.marketing = marketing;
    this.marketingPolicy = marketingPolicy;
    this.statistics = statistics;
    this.statisticsPolicy = statisticsPolicy;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so parent only shapes the layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_track_activities_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackActivitiesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a child is missing, id names exactly that
    // child. For example, a layout lacking marketing_policy exits after six successful lookups
    // with id equal to R.id.marketing_policy.
    missingId: {
      id = R.id.allow_all;
      AppCompatButton allowAll = ViewBindings.findChildViewById(rootView, id);
      if (allowAll == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.essentials;
      // A view with this id that is not a CheckBox fails at this assignment with
      // ClassCastException rather than returning null.
      CheckBox essentials = ViewBindings.findChildViewById(rootView, id);
      if (essentials == null) {
        break missingId;
      }

      id = R.id.essentials_policy;
      TextView essentialsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (essentialsPolicy == null) {
        break missingId;
      }

      id = R.id.marketing;
      CheckBox marketing = ViewBindings.findChildViewById(rootView, id);
      if (marketing == null) {
        break missingId;
      }

      id = R.id.marketing_policy;
      TextView marketingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (marketingPolicy == null) {
        break missingId;
      }

      id = R.id.statistics;
      CheckBox statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.statistics_policy;
      TextView statisticsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPolicy == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a ScrollView for the cast.
      return new FragmentTrackActivitiesDialogBinding((ScrollView) rootView, allowAll, cancel,
          description, essentials, essentialsPolicy, marketing, marketingPolicy, statistics,
          statisticsPolicy, yes);
    }
    // The resource name, not the numeric id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
