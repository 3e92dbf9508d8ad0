/*
 * Binds the five views of the content_reset_password_confirmation layout: four text inputs and a
 * button. inflate creates the layout and passes its root to bind. bind checks each id in the order
 * code, confirm, password, repeat_password, username. It builds the binding only if all five
 * resolve, and otherwise throws with the name of the first absent one.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ContentResetPasswordConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * code, password, repeatPassword and username are all AppCompatEditText. They differ only by id,
   * so swapping two ids in the layout would still bind without error but swap the views behind the
   * fields.
   */
  @NonNull
  public final AppCompatEditText code;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatEditText repeatPassword;

  @NonNull
  public final AppCompatEditText username;

  /**
   * Called only from bind once every argument has been found.
   */
  private ContentResetPasswordConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText code, @NonNull AppCompatButton confirm,
      @NonNull AppCompatEditText password, @NonNull AppCompatEditText repeatPassword,
      @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.code = code;
    this.confirm = confirm;
    this.password = password;
    this.repeatPassword = repeatPassword;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResetPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResetPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only contributes layout parameters, and the view is added to
    // it separately below.
    View root = inflater.inflate(R.layout.content_reset_password_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResetPasswordConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. For example, if only username is missing, four lookups
    // succeed, then id is R.id.username at the break and the four found views are discarded when
    // the exception is thrown.
    missingId: {
      id = R.id.code;
      AppCompatEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      AppCompatEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // All five views are non-null here. The root must be a ConstraintLayout for the cast to
      // succeed.
      return new ContentResetPasswordConfirmationBinding((ConstraintLayout) rootView, code, confirm,
          password, repeatPassword, username);
    }
    // Reached only through a break. A successful run returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
