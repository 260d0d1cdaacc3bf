/*
 * Binds the views of the fragment_hh_details layout, twenty-six required children plus the root,
 * to typed final fields. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or from bind alone on a view already inflated. bind looks up every id in
 * a fixed order and constructs the object only if all lookups succeed. Otherwise it converts the
 * first failing id to its resource name and throws, so no partially filled binding ever exists.
 */
package com.altavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altavan.R;
import com.scott.xwidget.widget.XLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHhDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept typed as ConstraintLayout because the constructor call casts it
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  /**
   * The cl_2_1, cl_2_3 and cl_2_4 children are XLinearLayout, unlike cl1, cl2, cl4, cl5 and
   * clLogin, which are ConstraintLayout. Code that casts these views or sets layout params on them
   * must use the matching type.
   */
  @NonNull
  public final XLinearLayout cl21;

  @NonNull
  public final XLinearLayout cl23;

  @NonNull
  public final XLinearLayout cl24;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout clLogin;

  /**
   * The three image fields are ImageFilterView, an ImageView subclass from constraintlayout, so
   * ordinary ImageView calls work on them.
   */
  @NonNull
  public final ImageFilterView ivBack;

  @NonNull
  public final ImageFilterView ivBtn1;

  @NonNull
  public final ImageFilterView ivDetailsBg;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llKf;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvBtn;

  /**
   * tvHtml and tvHtml1 hold WebView instances, so their content is loaded through WebView methods,
   * not set as TextView text.
   */
  @NonNull
  public final WebView tvHtml;

  @NonNull
  public final WebView tvHtml1;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitleShfw;

  @NonNull
  public final TextView tvTitleSpxq;

  /**
   * The argument order must match the call at the end of bind. Several neighbours share a type,
   * such as cl21, cl23 and cl24 or the run of TextViews, so a swapped pair would still compile and
   * bind the wrong views.
   */
  private FragmentHhDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull XLinearLayout cl21, @NonNull XLinearLayout cl23,
      @NonNull XLinearLayout cl24, @NonNull ConstraintLayout cl4, @NonNull ConstraintLayout cl5,
      @NonNull ConstraintLayout clLogin, @NonNull ImageFilterView ivBack,
      @NonNull ImageFilterView ivBtn1, @NonNull ImageFilterView ivDetailsBg,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llKf,
      @NonNull LinearLayoutCompat llTopBar, @NonNull TextView tv2, @NonNull TextView tv21,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvBtn,
      @NonNull WebView tvHtml, @NonNull WebView tvHtml1, @NonNull TextView tvSubject,
      @NonNull TextView tvTitleShfw, @NonNull TextView tvTitleSpxq) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl21 = cl21;
    this.cl23 = cl23;
    this.cl24 = cl24;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.clLogin = clLogin;
    this.ivBack = ivBack;
    this.ivBtn1 = ivBtn1;
    this.ivDetailsBg = ivDetailsBg;
    this.llHome = llHome;
    this.llKf = llKf;
    this.llTopBar = llTopBar;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvBtn = tvBtn;
    this.tvHtml = tvHtml;
    this.tvHtml1 = tvHtml1;
    this.tvSubject = tvSubject;
    this.tvTitleShfw = tvTitleShfw;
    this.tvTitleSpxq = tvTitleSpxq;
  }

  /**
   * Satisfies ViewBinding by returning the view that bind was given, typed as the layout's
   * ConstraintLayout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentHhDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHhDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. This way the inflater returns
    // the layout root itself rather than the parent, which is what bind needs; addView then
    // attaches it.
    View root = inflater.inflate(R.layout.fragment_hh_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHhDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order of the fields, and each failed check leaves id at the value just
      // tried. For example, if tv_3 is absent but every earlier id exists, the exception names
      // tv_3 and no later id is checked.
      id = R.id.banner_view;
      // The lookup's result type is inferred from the variable, so a view of another class at this
      // id fails with ClassCastException rather than returning null.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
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

      id = R.id.cl_2_1;
      XLinearLayout cl21 = ViewBindings.findChildViewById(rootView, id);
      if (cl21 == null) {
        break missingId;
      }

      id = R.id.cl_2_3;
      XLinearLayout cl23 = ViewBindings.findChildViewById(rootView, id);
      if (cl23 == null) {
        break missingId;
      }

      id = R.id.cl_2_4;
      XLinearLayout cl24 = ViewBindings.findChildViewById(rootView, id);
      if (cl24 == null) {
        break missingId;
      }

      id = R.id.cl_4;
      ConstraintLayout cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl_5;
      ConstraintLayout cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageFilterView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_1;
      ImageFilterView ivBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_details_bg;
      ImageFilterView ivDetailsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsBg == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llKf = ViewBindings.findChildViewById(rootView, id);
      if (llKf == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_html;
      WebView tvHtml = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml == null) {
        break missingId;
      }

      id = R.id.tv_html1;
      WebView tvHtml1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHtml1 == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_title_shfw;
      TextView tvTitleShfw = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShfw == null) {
        break missingId;
      }

      id = R.id.tv_title_spxq;
      TextView tvTitleSpxq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpxq == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups have succeeded, so every field of the new object
      // is non-null, as annotated.
      return new FragmentHhDetailsBinding((ConstraintLayout) rootView, bannerView, cl1, cl2, cl21,
          cl23, cl24, cl4, cl5, clLogin, ivBack, ivBtn1, ivDetailsBg, llHome, llKf, llTopBar, tv2,
          tv21, tv3, tv4, tv5, tvBtn, tvHtml, tvHtml1, tvSubject, tvTitleShfw, tvTitleSpxq);
    }
    // Reached only through a break, so id is one of the looked-up resource ids, and
    // getResourceName resolves it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a layout missing a view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
