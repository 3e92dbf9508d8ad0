/*
 * Binds content_my_account by inflating it, or by wrapping an existing root, and then resolving an
 * ImageView, two AppCompatButtons and a TextView by id. bind searches image, logout,
 * remove_account and user_name in that order. The first absent view ends the search with a
 * NullPointerException that carries its resource name; otherwise all four views are stored in
 * final fields.
 */
package com.belderel.appmybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderel.appmybox.R;

/**
 * Non-null handles for the profile image, user name and the two account buttons of
 * content_my_account.
 */
public final class ContentMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatButton logout;

  @NonNull
  public final AppCompatButton removeAccount;

  @NonNull
  public final TextView userName;

  private ContentMyAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull AppCompatButton logout, @NonNull AppCompatButton removeAccount,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.image = image;
    this.logout = logout;
    this.removeAccount = removeAccount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned view the LinearLayout root. Attachment,
    // when asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: each null check breaks to the throw below, and
    // id at that point identifies the missing view.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.remove_account;
      AppCompatButton removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ContentMyAccountBinding((LinearLayout) rootView, image, logout, removeAccount,
          userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
