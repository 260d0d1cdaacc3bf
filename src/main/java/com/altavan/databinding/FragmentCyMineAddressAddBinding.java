/*
 * Holds the eight required views of fragment_cy_mine_address_add, including the custom
 * CYTitleView, as final fields set once by a private constructor. Callers get an instance only
 * from inflate or bind, and inflate always ends in bind. bind resolves the ids from cl_content3 to
 * ttv_title, stopping and throwing at the first absent one.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.altavan.ui.view.CYTitleView;

/**
 * Binding for fragment_cy_mine_address_add, the address form shared by the add and edit screens.
 * ed3 is a plain TextView that only the region picker fills.
 */
public final class FragmentCyMineAddressAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent3;

  @NonNull
  public final ConstraintLayout clSave;

  /**
   * ed1, ed2 and edAddress2 are EditText while ed3 is declared TextView. bind therefore also
   * accepts an EditText under ed_3, since EditText subclasses TextView, but the other three ids
   * need an EditText.
   */
  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final TextView ed3;

  @NonNull
  public final EditText edAddress2;

  @NonNull
  public final ImageView ivDefault;

  /**
   * The CYTitleView type means the layout must place that custom view, or a subclass of it, under
   * ttv_title.
   */
  @NonNull
  public final CYTitleView ttvTitle;

  private FragmentCyMineAddressAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent3, @NonNull ConstraintLayout clSave,
      @NonNull EditText ed1, @NonNull EditText ed2, @NonNull TextView ed3,
      @NonNull EditText edAddress2, @NonNull ImageView ivDefault, @NonNull CYTitleView ttvTitle) {
    this.rootView = rootView;
    this.clContent3 = clContent3;
    this.clSave = clSave;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.edAddress2 = edAddress2;
    this.ivDefault = ivDefault;
    this.ttvTitle = ttvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCyMineAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent drops the root's layout_ attributes; the three-argument form with
    // a container keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyMineAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind() always gets the new root.
    View root = inflater.inflate(R.layout.fragment_cy_mine_address_add, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyMineAddressAddBinding bind(@NonNull View rootView) {
    // A missing view leaves its id in id for the error message below.
    int id;
    // Because the lookup order is fixed, a layout missing both ed_3 and iv_default reports ed_3,
    // which is fifth in order, and never reaches iv_default.
    missingId: {
      id = R.id.cl_content3;
      ConstraintLayout clContent3 = ViewBindings.findChildViewById(rootView, id);
      if (clContent3 == null) {
        break missingId;
      }

      id = R.id.cl_save;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.ed_1;
      EditText ed1 = ViewBindings.findChildViewById(rootView, id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed_2;
      EditText ed2 = ViewBindings.findChildViewById(rootView, id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed_3;
      TextView ed3 = ViewBindings.findChildViewById(rootView, id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed_address2;
      EditText edAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (edAddress2 == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ttv_title;
      CYTitleView ttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast requires the root itself to be
      // a ConstraintLayout.
      return new FragmentCyMineAddressAddBinding((ConstraintLayout) rootView, clContent3, clSave,
          ed1, ed2, ed3, edAddress2, ivDefault, ttvTitle);
    }
    // The resource name of the missing id is appended to the fixed prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
