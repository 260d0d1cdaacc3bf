/*
 * Binds the views of the fragment_cy_mine_my_address layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind. bind resolves each
 * required child id in turn, wraps the included date_no view in its own ActivityDateNoBinding, and
 * only then builds the object through the private constructor. A single missing id stops binding
 * with an exception that names that id. A layout edit that drops or renames one of these ids
 * therefore fails at the first bind, not later when a field is used.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.altavan.ui.view.CYTitleView;
import com.scott.xwidget.widget.XLinearLayout;

public final class FragmentCyMineMyAddressBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLinearLayout btnAdd;

  @NonNull
  public final XLinearLayout clDataNo;

  @NonNull
  public final XLinearLayout clHead;

  @NonNull
  public final RelativeLayout clPay;

  /**
   * A nested binding for the included date_no view, not a View itself; that layout's children are
   * reached through this object.
   */
  @NonNull
  public final ActivityDateNoBinding dateNo;

  @NonNull
  public final ImageView ivPayBg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final CYTitleView ttvTitle;

  @NonNull
  public final TextView tvGoodsPay;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling it.
   */
  private FragmentCyMineMyAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLinearLayout btnAdd, @NonNull XLinearLayout clDataNo, @NonNull XLinearLayout clHead,
      @NonNull RelativeLayout clPay, @NonNull ActivityDateNoBinding dateNo,
      @NonNull ImageView ivPayBg, @NonNull RecyclerView rvContent, @NonNull CYTitleView ttvTitle,
      @NonNull TextView tvGoodsPay) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.clDataNo = clDataNo;
    this.clHead = clHead;
    this.clPay = clPay;
    this.dateNo = dateNo;
    this.ivPayBg = ivPayBg;
    this.rvContent = rvContent;
    this.ttvTitle = ttvTitle;
    this.tvGoodsPay = tvGoodsPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCyMineMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyMineMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is left
    // to the next step. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cy_mine_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyMineMyAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a check breaks out it still holds the id
      // that failed. The first missing view in this order is the one reported.
      id = R.id.btn_add;
      XLinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cl_data_no;
      XLinearLayout clDataNo = ViewBindings.findChildViewById(rootView, id);
      if (clDataNo == null) {
        break missingId;
      }

      id = R.id.cl_head;
      XLinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_pay;
      RelativeLayout clPay = ViewBindings.findChildViewById(rootView, id);
      if (clPay == null) {
        break missingId;
      }

      id = R.id.date_no;
      View dateNo = ViewBindings.findChildViewById(rootView, id);
      if (dateNo == null) {
        break missingId;
      }
      ActivityDateNoBinding binding_dateNo = ActivityDateNoBinding.bind(dateNo);

      id = R.id.iv_pay_bg;
      ImageView ivPayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayBg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_pay;
      TextView tvGoodsPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCyMineMyAddressBinding((ConstraintLayout) rootView, btnAdd, clDataNo,
          clHead, clPay, binding_dateNo, ivPayBg, rvContent, ttvTitle, tvGoodsPay);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so an
    // absent btn_add is reported by its btn_add name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
