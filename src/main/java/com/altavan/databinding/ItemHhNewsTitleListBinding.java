/*
 * Holds typed references to the views of the item_hh_news_title_list layout. inflate builds the
 * layout and hands its root to bind. bind reuses the root as clContent and looks up iv_right,
 * tv_name and view_page in that order. All three must be present for the private constructor to be
 * reached; the first one missing is reported in a NullPointerException.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class ItemHhNewsTitleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageFilterView ivRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewPage;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private ItemHhNewsTitleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageFilterView ivRight,
      @NonNull TextView tvName, @NonNull View viewPage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHhNewsTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHhNewsTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root; when attachToParent is true, parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_hh_news_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHhNewsTitleListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of another type fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookup order decides which id is reported: with tv_name and view_page both absent, the
      // message names tv_name.
      id = R.id.iv_right;
      ImageFilterView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_page;
      View viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ItemHhNewsTitleListBinding((ConstraintLayout) rootView, clContent, ivRight, tvName,
          viewPage);
    }
    // Converts the failing id to its package:type/entry name, for example one ending in
    // id/view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
