/*
 * Binds content_login: two AppCompatEditText inputs (username and password), a login
 * AppCompatButton and a reset_password TextView, inside a LinearLayout root. Both inflate
 * overloads pass the inflated root to bind. bind resolves the four views in the order login,
 * password, reset_password, username and returns only a fully populated binding.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

public final class ContentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final AppCompatEditText username;

  private ContentLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton login,
      @NonNull AppCompatEditText password, @NonNull TextView resetPassword,
      @NonNull AppCompatEditText username) {
    this.rootView = rootView;
    this.login = login;
    this.password = password;
    this.resetPassword = resetPassword;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params and still
    // returns the root itself. attachToParent true then adds it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.content_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order differs from field order: login comes first and username last, so with every
    // child missing the message names login.
    missingId: {
      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      // The generic findChildViewById result is assigned to the declared type, so a view with this
      // id but an incompatible class throws ClassCastException.
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.reset_password;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ContentLoginBinding((LinearLayout) rootView, login, password, resetPassword,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
