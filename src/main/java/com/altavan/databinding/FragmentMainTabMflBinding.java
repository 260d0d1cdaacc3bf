/*
 * Holds typed references to the views of the fragment_main_tab_mfl layout, so callers avoid
 * repeated id lookups. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or they call bind directly on a root that is already inflated. bind looks up seven
 * child views by id. Only when all seven are found does the private constructor store them
 * together with the root; otherwise bind throws and names the first id it could not find.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

public final class FragmentMainTabMflBinding implements ViewBinding {
  /**
   * Kept apart from the public fields so getRoot can return it typed as a ConstraintLayout; bind
   * supplies it by casting the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final LinearLayout clHead;

  @NonNull
  public final FrameLayout clShopList;

  @NonNull
  public final FrameLayout ivZxgg;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final TextView tvLoginHint;

  /**
   * Private, so instances come only from bind, which calls it after every view has been found;
   * this is why the public fields can be marked non-null.
   */
  private FragmentMainTabMflBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentList, @NonNull LinearLayout clHead,
      @NonNull FrameLayout clShopList, @NonNull FrameLayout ivZxgg, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvContentList, @NonNull TextView tvLoginHint) {
    this.rootView = rootView;
    this.clContentList = clContentList;
    this.clHead = clHead;
    this.clShopList = clShopList;
    this.ivZxgg = ivZxgg;
    this.rvContent = rvContent;
    this.rvContentList = rvContentList;
    this.tvLoginHint = tvLoginHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabMflBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params, and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabMflBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than the parent,
    // and bind needs that root; the parent is still given so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_main_tab_mfl, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabMflBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // the sequence (cl_content_list before cl_head, and so on) appears in the message.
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

      id = R.id.tv_login_hint;
      TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHint == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException only once all seven children have been found.
      return new FragmentMainTabMflBinding((ConstraintLayout) rootView, clContentList, clHead,
          clShopList, ivZxgg, rvContent, rvContentList, tvLoginHint);
    }
    // getResourceName gives the package:type/entry form, so a missing cl_head produces a message
    // ending in id/cl_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
