/*
 * Gives typed, non-null access to six child views of the dialog_update_btn layout. inflate creates
 * the tree, optionally adds it to a parent and passes it to bind. bind resolves each id in turn
 * and either returns a fully populated binding or throws, naming the first absent id.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Binding for dialog_update_btn. clCancel holds the left label and clOk the right one.
 */
public final class DialogUpdateBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clOk;

  /**
   * A plain TextView here, so this layout's message is set as text, unlike the WebView with the
   * same id in the hint dialog binding.
   */
  @NonNull
  public final TextView tvHit;

  @NonNull
  public final TextView tvLeftName;

  @NonNull
  public final TextView tvRightName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogUpdateBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clOk,
      @NonNull TextView tvHit, @NonNull TextView tvLeftName, @NonNull TextView tvRightName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clOk = clOk;
    this.tvHit = tvHit;
    this.tvLeftName = tvLeftName;
    this.tvRightName = tvRightName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_btn, parent, false);
    // Attaching needs a non-null parent; a null parent with true throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBtnBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // If cl_ok is absent, the block is left at that lookup, so tv_hit through tv_title are never
    // searched and the message names cl_ok.
    missingId: {
      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_ok;
      ConstraintLayout clOk = ViewBindings.findChildViewById(rootView, id);
      if (clOk == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      TextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      TextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpdateBtnBinding((ConstraintLayout) rootView, clCancel, clOk, tvHit,
          tvLeftName, tvRightName, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, which is appended to the fixed
    // prefix to form the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
