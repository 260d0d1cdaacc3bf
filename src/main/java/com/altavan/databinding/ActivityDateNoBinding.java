/*
 * View binding for the activity_date_no layout. inflate builds the layout, optionally adds it to a
 * parent, and passes the root to bind, which wraps it for getRoot.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.altavan.R;

/**
 * Binding for activity_date_no, the empty-list placeholder included as date_no. It has no views
 * with ids, so it holds only the root.
 */
public final class ActivityDateNoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDateNoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root in the XML are not applied, because
    // there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so root is this layout's own root
    // rather than parent; attaching is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateNoBinding bind(@NonNull View rootView) {
    // Nothing to look up. A root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityDateNoBinding((ConstraintLayout) rootView);
  }
}
