/*
 * Holds typed references to the views of the item_haohuo_item_list layout. inflate builds the
 * layout and passes its root to bind. bind uses the root itself as clContent, then looks up three
 * children by id, and either builds the binding through the private constructor or throws, naming
 * the first id it could not find.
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

public final class ItemHaohuoItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field needs
   * no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageFilterView ivImg;

  @NonNull
  public final ImageFilterView ivImgBg;

  @NonNull
  public final TextView tvCon;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private ItemHaohuoItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageFilterView ivImg,
      @NonNull ImageFilterView ivImgBg, @NonNull TextView tvCon) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivImg = ivImg;
    this.ivImgBg = ivImgBg;
    this.tvCon = tvCon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaohuoItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaohuoItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout itself and not the parent; the view is
    // attached below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_haohuo_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaohuoItemListBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing too.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Checked in the order iv_img, iv_img_bg, tv_con; if both iv_img_bg and tv_con are absent,
      // the message names iv_img_bg.
      id = R.id.iv_img;
      ImageFilterView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      ImageFilterView ivImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      return new ItemHaohuoItemListBinding((ConstraintLayout) rootView, clContent, ivImg, ivImgBg,
          tvCon);
    }
    // Turns the int id into its package:type/entry name for the exception text, for example one
    // ending in id/tv_con.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
