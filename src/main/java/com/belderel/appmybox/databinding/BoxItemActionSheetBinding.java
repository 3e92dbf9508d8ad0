/*
 * Binds box_item_action_sheet, a LinearLayout with four TextViews: add_box, add_item, cancel and
 * scan. Either inflate overload produces the root and passes it to bind. bind resolves every child
 * before building the binding, so each public field is non-null once an instance exists.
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

public final class BoxItemActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBox;

  @NonNull
  public final TextView addItem;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView scan;

  private BoxItemActionSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView addBox,
      @NonNull TextView addItem, @NonNull TextView cancel, @NonNull TextView scan) {
    this.rootView = rootView;
    this.addBox = addBox;
    this.addItem = addItem;
    this.cancel = cancel;
    this.scan = scan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxItemActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxItemActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_item_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxItemActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first and then searches the subtree, so a break leaves id at the
    // failing step. The message after the block turns that id into a resource name: a missing scan
    // view reports the scan id's name even though the three earlier lookups succeeded.
    missingId: {
      id = R.id.add_box;
      TextView addBox = ViewBindings.findChildViewById(rootView, id);
      if (addBox == null) {
        break missingId;
      }

      id = R.id.add_item;
      TextView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      return new BoxItemActionSheetBinding((LinearLayout) rootView, addBox, addItem, cancel, scan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
