/*
 * Binds the activity_qiblat layout, a ConstraintLayout root with eleven required children: a
 * compass frame, two image views, back and calibrate icons, four text views, a plain background
 * view and a toolbar that is exposed as its own nested binding. inflate creates the tree and
 * delegates to bind. bind checks the ids one by one, builds the nested toolbar binding as soon as
 * its view is found, and throws with the resource name of the first absent id.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class ActivityQiblatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout compassBox;

  /**
   * This is a binding for the included toolbar rather than a view, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final LayoutToolbarBinding customToolbarBlock;

  @NonNull
  public final TextView direction;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View gradientBackground;

  @NonNull
  public final ImageView icCompass;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCalibrate;

  @NonNull
  public final ImageView jarumKiblat;

  @NonNull
  public final TextView qiblaTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProv;

  private ActivityQiblatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout compassBox, @NonNull LayoutToolbarBinding customToolbarBlock,
      @NonNull TextView direction, @NonNull View gradientBackground, @NonNull ImageView icCompass,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCalibrate,
      @NonNull ImageView jarumKiblat, @NonNull TextView qiblaTitle, @NonNull TextView tvCity,
      @NonNull TextView tvProv) {
    this.rootView = rootView;
    this.compassBox = compassBox;
    this.customToolbarBlock = customToolbarBlock;
    this.direction = direction;
    this.gradientBackground = gradientBackground;
    this.icCompass = icCompass;
    this.ivBack = ivBack;
    this.ivCalibrate = ivCalibrate;
    this.jarumKiblat = jarumKiblat;
    this.qiblaTitle = qiblaTitle;
    this.tvCity = tvCity;
    this.tvProv = tvProv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiblatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiblatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root and not the parent; attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qiblat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiblatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.compassBox;
      FrameLayout compassBox = ViewBindings.findChildViewById(rootView, id);
      if (compassBox == null) {
        break missingId;
      }

      id = R.id.customToolbarBlock;
      // The included toolbar is looked up as a plain View and then wrapped right away, before
      // direction is searched for.
      View customToolbarBlock = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarBlock == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_customToolbarBlock = LayoutToolbarBinding.bind(customToolbarBlock);

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.gradientBackground;
      View gradientBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientBackground == null) {
        break missingId;
      }

      id = R.id.ic_compass;
      ImageView icCompass = ViewBindings.findChildViewById(rootView, id);
      if (icCompass == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calibrate;
      AppCompatImageView ivCalibrate = ViewBindings.findChildViewById(rootView, id);
      if (ivCalibrate == null) {
        break missingId;
      }

      id = R.id.jarum_kiblat;
      ImageView jarumKiblat = ViewBindings.findChildViewById(rootView, id);
      if (jarumKiblat == null) {
        break missingId;
      }

      id = R.id.qiblaTitle;
      TextView qiblaTitle = ViewBindings.findChildViewById(rootView, id);
      if (qiblaTitle == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_prov;
      TextView tvProv = ViewBindings.findChildViewById(rootView, id);
      if (tvProv == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ActivityQiblatBinding((ConstraintLayout) rootView, compassBox,
          binding_customToolbarBlock, direction, gradientBackground, icCompass, ivBack, ivCalibrate,
          jarumKiblat, qiblaTitle, tvCity, tvProv);
    }
    // id is reassigned before each lookup, so here it is the one that failed, turned into a
    // readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
