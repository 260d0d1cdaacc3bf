/*
 * Binds the seven required children of the fragment_hh_list layout to typed final fields. inflate
 * creates the view tree and bind resolves each id. inflate(inflater) is simply inflate(inflater,
 * null, false), and both overloads return whatever bind produces. A missing id stops binding at
 * the first absent child in lookup order, with a NullPointerException naming it.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.altavan.ui.view.CYTitleView;

public final class FragmentHhListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentList;

  /**
   * clHead here is a LinearLayout, while the field of the same name in the address binding is an
   * XLinearLayout, so code shared between the two must not assume one type.
   */
  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final FrameLayout clShopList;

  /**
   * ivZxgg is a FrameLayout, not an ImageView, so it has no image setters.
   */
  @NonNull
  public final FrameLayout ivZxgg;

  /**
   * There are two separate RecyclerView children, rv_content and rv_content_list. Each needs its
   * own adapter and layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final CYTitleView ttvTitle;

  private FragmentHhListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentList, @NonNull LinearLayout clHead,
      @NonNull FrameLayout clShopList, @NonNull FrameLayout ivZxgg,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvContentList,
      @NonNull CYTitleView ttvTitle) {
    this.rootView = rootView;
    this.clContentList = clContentList;
    this.clHead = clHead;
    this.clShopList = clShopList;
    this.ivZxgg = ivZxgg;
    this.rvContent = rvContent;
    this.rvContentList = rvContentList;
    this.ttvTitle = ttvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHhListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHhListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hh_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHhListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_content_list;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.cl_head;
      LinearLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_shop_list;
      FrameLayout clShopList = ViewBindings.findChildViewById(rootView, id);
      if (clShopList == null) {
        break missingId;
      }

      id = R.id.iv_zxgg;
      FrameLayout ivZxgg = ViewBindings.findChildViewById(rootView, id);
      if (ivZxgg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_list;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; by this point all seven
      // lookups above have returned non-null.
      return new FragmentHhListBinding((ConstraintLayout) rootView, clContentList, clHead,
          clShopList, ivZxgg, rvContent, rvContentList, ttvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
