/*
 * Maps fragment_hh_order_details to thirteen typed fields plus the ConstraintLayout root: two
 * ConstraintLayouts, an ImageView and ten TextViews. The id set matches the order binding's,
 * except that tv_btn takes the place of ll_dizhi_no. inflate always funnels into bind, which
 * checks the ids in alphabetical order. bind returns a binding only when none is absent, and
 * otherwise throws with the first missing name.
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
 * Typed handles to the views of fragment_hh_order_details. clPay is the bottom bar whose tvBtn
 * text picks the action; clDizhi is hidden when the order has no address.
 */
public final class FragmentHhOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDizhi;

  @NonNull
  public final ConstraintLayout clPay;

  /**
   * Must be an ImageView or a subclass under iv_logo, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  /**
   * Declared as TextView, so a Button under tv_btn would also satisfy bind, since Button is a
   * TextView subclass.
   */
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPsdzAddress;

  @NonNull
  public final TextView tvPsdzUser;

  @NonNull
  public final TextView tvSubject;

  /**
   * Private and unchecked; bind is its only caller and has already ruled out null for every
   * argument.
   */
  private FragmentHhOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDizhi, @NonNull ConstraintLayout clPay, @NonNull ImageView ivLogo,
      @NonNull TextView tv1, @NonNull TextView tv12, @NonNull TextView tv14, @NonNull TextView tv2,
      @NonNull TextView tv4, @NonNull TextView tv6, @NonNull TextView tvBtn,
      @NonNull TextView tvPsdzAddress, @NonNull TextView tvPsdzUser, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.clDizhi = clDizhi;
    this.clPay = clPay;
    this.ivLogo = ivLogo;
    this.tv1 = tv1;
    this.tv12 = tv12;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tvBtn = tvBtn;
    this.tvPsdzAddress = tvPsdzAddress;
    this.tvPsdzUser = tvPsdzUser;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHhOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are ignored, so its size
    // comes from the container the caller later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHhOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root, not parent. parent is passed only
    // so the root's layout_ attributes resolve.
    View root = inflater.inflate(R.layout.fragment_hh_order_details, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHhOrderDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    // If tv_btn were the only missing view, the nine lookups before it would succeed, and the
    // break would then skip the remaining three.
    missingId: {
      id = R.id.cl_dizhi;
      ConstraintLayout clDizhi = ViewBindings.findChildViewById(rootView, id);
      if (clDizhi == null) {
        break missingId;
      }

      id = R.id.cl_pay;
      ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      // The activity reads this text back to choose the action, so it must be a TextView.
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_psdz_address;
      TextView tvPsdzAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdzAddress == null) {
        break missingId;
      }

      id = R.id.tv_psdz_user;
      TextView tvPsdzUser = ViewBindings.findChildViewById(rootView, id);
      if (tvPsdzUser == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast of rootView is unchecked, so a root of another class fails with
      // ClassCastException here, after every child was found.
      return new FragmentHhOrderDetailsBinding((ConstraintLayout) rootView, clDizhi, clPay, ivLogo,
          tv1, tv12, tv14, tv2, tv4, tv6, tvBtn, tvPsdzAddress, tvPsdzUser, tvSubject);
    }
    // Runs only after a break; the message names the first absent id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
