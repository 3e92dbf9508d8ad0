/*
 * Holds typed references to the views of the content_privacy_settings layout, so callers reach
 * them without repeated lookups. An instance comes from inflate, which builds the layout and hands
 * its root to bind, or from bind applied to a view tree that already exists. bind looks up fifteen
 * required children by id in a fixed order and builds the object only when every one of them is
 * found. The first id that is absent stops the search with an exception naming it. All fields are
 * final, so an instance stays tied to the views it was bound to.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ContentPrivacySettingsBinding implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot. bind casts it to ConstraintLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The answer, arrow and title fields come in numbered sets of three, each under its own id.
   * After a successful bind none of them is null, because bind checks every one before calling the
   * constructor.
   */
  @NonNull
  public final AppCompatTextView answer1;

  @NonNull
  public final AppCompatTextView answer2;

  @NonNull
  public final AppCompatTextView answer3;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  /**
   * Each card (essentials, marketing, statistics) is paired with a check box. bind looks up the
   * card before its check box, so when both are absent the card's id is the one reported.
   */
  @NonNull
  public final CardView essentials;

  @NonNull
  public final CheckBox essentialsPolicy;

  @NonNull
  public final CardView marketing;

  @NonNull
  public final CheckBox marketingPolicy;

  @NonNull
  public final CardView statistics;

  @NonNull
  public final CheckBox statisticsPolicy;

  @NonNull
  public final LinearLayout title1;

  @NonNull
  public final LinearLayout title2;

  @NonNull
  public final LinearLayout title3;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ContentPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView answer1, @NonNull AppCompatTextView answer2,
      @NonNull AppCompatTextView answer3, @NonNull ImageView arrow1, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull CardView essentials,
      @NonNull CheckBox essentialsPolicy, @NonNull CardView marketing,
      @NonNull CheckBox marketingPolicy, @NonNull CardView statistics,
      @NonNull CheckBox statisticsPolicy, @NonNull LinearLayout title1,
      @NonNull LinearLayout title2, @NonNull LinearLayout title3) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.essentials = essentials;
    this.essentialsPolicy = essentialsPolicy;
    this.marketing = marketing;
    this.marketingPolicy = marketingPolicy;
    this.statistics = statistics;
    this.statisticsPolicy = statisticsPolicy;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters. Adding the view separately below means bind receives the layout's own root, not
    // the parent that inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.content_privacy_settings, parent, false);
    // parent is used for addView only when attachToParent is true, so callers passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrivacySettingsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the constructor. A complete
    // run returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.answer1;
      // findChildViewById returns null when no child of rootView has the id. A child with the id
      // but of another view type fails the assignment with a ClassCastException.
      AppCompatTextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      AppCompatTextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      AppCompatTextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      // For example, if the three answers and three arrows are found but essentials is not, id
      // equals R.id.essentials at the break. The exception then names essentials, even if later
      // views are missing too.
      id = R.id.essentials;
      CardView essentials = ViewBindings.findChildViewById(rootView, id);
      if (essentials == null) {
        break missingId;
      }

      id = R.id.essentials_policy;
      CheckBox essentialsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (essentialsPolicy == null) {
        break missingId;
      }

      id = R.id.marketing;
      CardView marketing = ViewBindings.findChildViewById(rootView, id);
      if (marketing == null) {
        break missingId;
      }

      id = R.id.marketing_policy;
      CheckBox marketingPolicy = ViewBindings.findChildViewById(rootView, id);
      if (marketingPolicy == null) {
        break missingId;
      }

      id = R.id.statistics;
      CardView statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.statistics_policy;
      CheckBox statisticsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (statisticsPolicy == null) {
        break missingId;
      }

      id = R.id.title1;
      LinearLayout title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      LinearLayout title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      return new ContentPrivacySettingsBinding((ConstraintLayout) rootView, answer1, answer2,
          answer3, arrow1, arrow2, arrow3, essentials, essentialsPolicy, marketing, marketingPolicy,
          statistics, statisticsPolicy, title1, title2, title3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
