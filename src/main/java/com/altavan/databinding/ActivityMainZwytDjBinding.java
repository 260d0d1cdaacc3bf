/*
 * View binding for activity_main_zwyt_dj. inflate builds the layout and hands its root to bind.
 * bind looks up eleven child views by id and throws NullPointerException naming the first one
 * missing. The found views become final fields next to the root. The lookups happen once, so the
 * fields point at the same views for the binding's whole life.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Binding for activity_main_zwyt_dj. btn1 to btn5 sit inside mainTabGroup; cl1 is the reward
 * banner and cl2 the red-packet overlay.
 */
public final class ActivityMainZwytDjBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn1 to btn5 come from ids btn_1 to btn_5; each is searched under the root on its own, not
   * through mainTabGroup.
   */
  @NonNull
  public final RadioButton btn1;

  @NonNull
  public final RadioButton btn2;

  @NonNull
  public final RadioButton btn3;

  @NonNull
  public final RadioButton btn4;

  @NonNull
  public final RadioButton btn5;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ImageView image2;

  /**
   * From id main_content_holder; any FrameLayout subclass found there passes the type check.
   */
  @NonNull
  public final FrameLayout mainContentHolder;

  @NonNull
  public final RadioGroup mainTabGroup;

  @NonNull
  public final TextView tvHit;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityMainZwytDjBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btn1,
      @NonNull RadioButton btn2, @NonNull RadioButton btn3, @NonNull RadioButton btn4,
      @NonNull RadioButton btn5, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2,
      @NonNull ImageView image2, @NonNull FrameLayout mainContentHolder,
      @NonNull RadioGroup mainTabGroup, @NonNull TextView tvHit) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.image2 = image2;
    this.mainContentHolder = mainContentHolder;
    this.mainTabGroup = mainTabGroup;
    this.tvHit = tvHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainZwytDjBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainZwytDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the new layout rather than parent; with attachToParent
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main_zwyt_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainZwytDjBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first, btn_1 here,
      // is reported.
      id = R.id.btn_1;
      // findChildViewById searches the root's subtree; a view with this id but of another class
      // fails the assignment with ClassCastException instead of breaking out.
      RadioButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      RadioButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      RadioButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      RadioButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      RadioButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.main_content_holder;
      FrameLayout mainContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (mainContentHolder == null) {
        break missingId;
      }

      id = R.id.main_tab_group;
      RadioGroup mainTabGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainTabGroup == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityMainZwytDjBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4,
          btn5, cl1, cl2, image2, mainContentHolder, mainTabGroup, tvHit);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
