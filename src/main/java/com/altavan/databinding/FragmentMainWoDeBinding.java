/*
 * Wraps the views of fragment_main_wo_de so callers get each TextView as a typed field instead of
 * looking it up by id. inflate builds the tree from the layout and hands its root to bind. bind
 * finds the eight TextViews by id in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws, naming the first id it could not find.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;

/**
 * Binding for fragment_main_wo_de, the 我的 tab: the user's name and balance, and one row per screen
 * it opens.
 */
public final class FragmentMainWoDeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it is given to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvCapital;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Private, so every instance comes from bind, which only calls this after all eight lookups
   * returned non-null views.
   */
  private FragmentMainWoDeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvBinding, @NonNull TextView tvCapital, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvService,
      @NonNull TextView tvWithdrawal) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvBinding = tvBinding;
    this.tvCapital = tvCapital;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvService = tvService;
    this.tvWithdrawal = tvWithdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until someone adds
   * it to one.
   */
  @NonNull
  public static FragmentMainWoDeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWoDeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only to build LayoutParams for the
    // root, and attaching is done by hand below. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_wo_de, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainWoDeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so after a break it names the missing one.
    int id;
    // Every break jumps past the return to the throw below, so the first failed lookup in this
    // order decides the message. Example: if both tv_order and tv_service are missing, the message
    // names tv_order.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_binding;
      TextView tvBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvBinding == null) {
        break missingId;
      }

      id = R.id.tv_capital;
      TextView tvCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvCapital == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, when the root is not a
      // ConstraintLayout.
      return new FragmentMainWoDeBinding((ConstraintLayout) rootView, tvAddress, tvBinding,
          tvCapital, tvMoney, tvName, tvOrder, tvService, tvWithdrawal);
    }
    // getResourceName returns the full package:type/entry form, so the message shows a readable id
    // such as one ending in id/tv_withdrawal rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
