/*
 * Binds the three views of fragment_customer_service, an ImageView and two TextViews, to final
 * fields. inflate builds the tree and hands it to bind. bind looks up iv_qr_code, tv_code and
 * tv_copy in that order and throws on the first one it cannot find.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Binding for fragment_customer_service. ivQrCode has a fixed size, so it can be drawn into a
 * bitmap and saved before an image has loaded.
 */
public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an ImageView or a subclass under iv_qr_code, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  private FragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull TextView tvCode, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so after a break it names the missing one.
    int id;
    // If tv_code is missing, tv_copy is never searched and the message names tv_code.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The unchecked cast adds a further requirement: the layout root must be a ConstraintLayout.
      return new FragmentCustomerServiceBinding((ConstraintLayout) rootView, ivQrCode, tvCode,
          tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
