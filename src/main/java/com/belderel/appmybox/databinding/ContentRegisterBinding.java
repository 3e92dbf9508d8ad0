/*
 * Gives typed access to the nine required views of the content_register layout: three text inputs,
 * a button, a check box and four text views. inflate creates the layout under an optional parent
 * and passes its root to bind. bind either returns a binding with every field set or throws,
 * naming the first id it could not resolve.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ContentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmRegister;

  /**
   * password and repeatPassword are separate inputs under separate ids. This class only holds them
   * and never compares their contents.
   */
  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView pp;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final AppCompatEditText repeatPassword;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView tac;

  /**
   * Declared as a CheckBox, so the view with this id must be a CheckBox, or the assignment in bind
   * throws.
   */
  @NonNull
  public final CheckBox tandcpp;

  @NonNull
  public final AppCompatEditText username;

  /**
   * Only bind calls this, after checking all nine views for null.
   */
  private ContentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmRegister, @NonNull AppCompatEditText password,
      @NonNull TextView pp, @NonNull AppCompatButton register,
      @NonNull AppCompatEditText repeatPassword, @NonNull TextView resendCode,
      @NonNull TextView tac, @NonNull CheckBox tandcpp, @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.confirmRegister = confirmRegister;
    this.password = password;
    this.pp = pp;
    this.register = register;
    this.repeatPassword = repeatPassword;
    this.resendCode = resendCode;
    this.tac = tac;
    this.tandcpp = tandcpp;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false lets the root take layout attributes sized
    // for that parent without yet being its child.
    View root = inflater.inflate(R.layout.content_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Views are resolved in field order. If confirm_register is absent, the break happens with id
    // still equal to R.id.confirm_register, and the remaining eight lookups never run.
    missingId: {
      id = R.id.confirm_register;
      TextView confirmRegister = ViewBindings.findChildViewById(rootView, id);
      if (confirmRegister == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pp;
      TextView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      AppCompatEditText repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.tac;
      TextView tac = ViewBindings.findChildViewById(rootView, id);
      if (tac == null) {
        break missingId;
      }

      id = R.id.tandcpp;
      CheckBox tandcpp = ViewBindings.findChildViewById(rootView, id);
      if (tandcpp == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView must be a ConstraintLayout to match
      // the private field's type.
      return new ContentRegisterBinding((ConstraintLayout) rootView, confirmRegister, password, pp,
          register, repeatPassword, resendCode, tac, tandcpp, username);
    }
    // Runs only after a break. The message is built from whichever id was assigned last before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
