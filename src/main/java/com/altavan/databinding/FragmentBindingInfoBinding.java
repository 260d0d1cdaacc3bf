/*
 * Binds the fragment_binding_info layout: one TextView, three EditText inputs and an ImageView
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up the five ids
 * from cl_6 to left_image_view and builds the binding only when all are found.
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

/**
 * Binding for fragment_binding_info, the Alipay binding form: three inputs and the save button
 * cl6.
 */
public final class FragmentBindingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view under cl_6 must be a TextView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cl6;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edZfb;

  @NonNull
  public final ImageView leftImageView;

  private FragmentBindingInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cl6,
      @NonNull EditText edName, @NonNull EditText edPhone, @NonNull EditText edZfb,
      @NonNull ImageView leftImageView) {
    this.rootView = rootView;
    this.cl6 = cl6;
    this.edName = edName;
    this.edPhone = edPhone;
    this.edZfb = edZfb;
    this.leftImageView = leftImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without the layout params written in the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_binding_info, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindingInfoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so after a break it names the missing one.
    int id;
    // Order matters only for the message: with ed_phone and ed_zfb both absent, the break at
    // ed_phone ends the search and ed_zfb is never reported.
    missingId: {
      id = R.id.cl_6;
      TextView cl6 = ViewBindings.findChildViewById(rootView, id);
      if (cl6 == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_zfb;
      EditText edZfb = ViewBindings.findChildViewById(rootView, id);
      if (edZfb == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind also requires a ConstraintLayout root.
      return new FragmentBindingInfoBinding((ConstraintLayout) rootView, cl6, edName, edPhone,
          edZfb, leftImageView);
    }
    // A missing view ends in this thrown exception rather than a null return, so callers never
    // receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
