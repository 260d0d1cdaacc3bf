/*
 * Wraps the views of fragment_my_info_withdrawal so callers get eleven views with their real
 * types: TextViews, two ImageViews, a RecyclerView and a WebView. inflate builds the tree from the
 * layout and hands the root to bind. bind looks each view up by id in a fixed order and constructs
 * the binding only when all were found. Otherwise it throws, naming the first missing id. Fields
 * are final and set once, so a binding always points at one inflated tree.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Binding for fragment_my_info_withdrawal, the withdrawal screen: user header, balance and its
 * cash value, the amount grid, the withdraw button and the explanation page in tvHtml (a WebView).
 */
public final class FragmentMyInfoWithdrawalBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cl6;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final RecyclerView rvContentList3;

  @NonNull
  public final TextView titleTextViewRight;

  @NonNull
  public final TextView tvDesc;

  /**
   * Despite its name this field is a WebView, so HTML is loaded into it rather than set as text.
   */
  @NonNull
  public final WebView tvHtml;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvYqm;

  /**
   * Private: bind is the only caller and passes it only non-null views.
   */
  private FragmentMyInfoWithdrawalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cl6,
      @NonNull ImageView ivAvatar, @NonNull ImageView leftImageView,
      @NonNull RecyclerView rvContentList3, @NonNull TextView titleTextViewRight,
      @NonNull TextView tvDesc, @NonNull WebView tvHtml, @NonNull TextView tvName,
      @NonNull TextView tvProportion, @NonNull TextView tvRemainder, @NonNull TextView tvYqm) {
    this.rootView = rootView;
    this.cl6 = cl6;
    this.ivAvatar = ivAvatar;
    this.leftImageView = leftImageView;
    this.rvContentList3 = rvContentList3;
    this.titleTextViewRight = titleTextViewRight;
    this.tvDesc = tvDesc;
    this.tvHtml = tvHtml;
    this.tvName = tvName;
    this.tvProportion = tvProportion;
    this.tvRemainder = tvRemainder;
    this.tvYqm = tvYqm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container LayoutParams until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentMyInfoWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies LayoutParams for the root, and attaching
    // is done by hand below. Passing true for attachToParent requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_info_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInfoWithdrawalBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so after a break it names the missing one.
    int id;
    // Any break skips the return and reaches the throw, so the first failed lookup in this order
    // names the error. Example: with both tv_desc and tv_yqm missing, the message names tv_desc.
    missingId: {
      id = R.id.cl_6;
      TextView cl6 = ViewBindings.findChildViewById(rootView, id);
      if (cl6 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.rv_content_list3;
      RecyclerView rvContentList3 = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList3 == null) {
        break missingId;
      }

      id = R.id.title_text_view_right;
      TextView titleTextViewRight = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewRight == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_html;
      // findChildViewById takes its result type from the variable, so a view with this id that is
      // not a WebView fails with ClassCastException rather than the missing-view message.
      WebView tvHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_remainder;
      TextView tvRemainder = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainder == null) {
        break missingId;
      }

      id = R.id.tv_yqm;
      TextView tvYqm = ViewBindings.findChildViewById(rootView, id);
      if (tvYqm == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even though all eleven
      // lookups succeeded.
      return new FragmentMyInfoWithdrawalBinding((ConstraintLayout) rootView, cl6, ivAvatar,
          leftImageView, rvContentList3, titleTextViewRight, tvDesc, tvHtml, tvName, tvProportion,
          tvRemainder, tvYqm);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
