/*
 * Binds the clock layout to typed fields named after their ids: a circular progress indicator,
 * five image views and four text views under a ConstraintLayout root. The two inflate overloads
 * inflate the layout resource and delegate to bind, the single place where child views are looked
 * up. bind checks the ten ids one by one and constructs the binding only after every lookup
 * succeeds, so a returned object never holds a null field.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

/**
 * Holds direct references to the clock layout's views; all fields are assigned once in the private
 * constructor, which only bind calls.
 */
public final class LayoutClockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpiClock;

  @NonNull
  public final AppCompatImageView ivBgClockBack;

  @NonNull
  public final AppCompatImageView ivBgClockFront;

  @NonNull
  public final AppCompatImageView ivBgClockGrey;

  @NonNull
  public final AppCompatImageView ivBgFlower;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final MaterialTextView tvCountdownToPrayerTime;

  @NonNull
  public final MaterialTextView tvEnableLocation;

  @NonNull
  public final MaterialTextView tvPrayerName;

  @NonNull
  public final MaterialTextView tvPrayerTime;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutClockBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator cpiClock, @NonNull AppCompatImageView ivBgClockBack,
      @NonNull AppCompatImageView ivBgClockFront, @NonNull AppCompatImageView ivBgClockGrey,
      @NonNull AppCompatImageView ivBgFlower, @NonNull AppCompatImageView ivLocation,
      @NonNull MaterialTextView tvCountdownToPrayerTime, @NonNull MaterialTextView tvEnableLocation,
      @NonNull MaterialTextView tvPrayerName, @NonNull MaterialTextView tvPrayerTime) {
    this.rootView = rootView;
    this.cpiClock = cpiClock;
    this.ivBgClockBack = ivBgClockBack;
    this.ivBgClockFront = ivBgClockFront;
    this.ivBgClockGrey = ivBgClockGrey;
    this.ivBgFlower = ivBgFlower;
    this.ivLocation = ivLocation;
    this.tvCountdownToPrayerTime = tvCountdownToPrayerTime;
    this.tvEnableLocation = tvEnableLocation;
    this.tvPrayerName = tvPrayerName;
    this.tvPrayerTime = tvPrayerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false here and calling addView
    // below keeps the parent's layout params while attaching in a separate step.
    View root = inflater.inflate(R.layout.layout_clock, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so on a miss the break leaves id pointing at the
    // view that was not found. For example, a layout lacking iv_location exits after six lookups
    // with id equal to R.id.iv_location.
    missingId: {
      id = R.id.cpi_clock;
      CircularProgressIndicator cpiClock = ViewBindings.findChildViewById(rootView, id);
      if (cpiClock == null) {
        break missingId;
      }

      id = R.id.iv_bg_clock_back;
      AppCompatImageView ivBgClockBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClockBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_clock_front;
      AppCompatImageView ivBgClockFront = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClockFront == null) {
        break missingId;
      }

      id = R.id.iv_bg_clock_grey;
      AppCompatImageView ivBgClockGrey = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClockGrey == null) {
        break missingId;
      }

      id = R.id.iv_bg_flower;
      AppCompatImageView ivBgFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivBgFlower == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_countdown_to_prayer_time;
      MaterialTextView tvCountdownToPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownToPrayerTime == null) {
        break missingId;
      }

      id = R.id.tv_enable_location;
      MaterialTextView tvEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLocation == null) {
        break missingId;
      }

      id = R.id.tv_prayer_name;
      MaterialTextView tvPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerName == null) {
        break missingId;
      }

      id = R.id.tv_prayer_time;
      MaterialTextView tvPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayerTime == null) {
        break missingId;
      }

      return new LayoutClockBinding((ConstraintLayout) rootView, cpiClock, ivBgClockBack,
          ivBgClockFront, ivBgClockGrey, ivBgFlower, ivLocation, tvCountdownToPrayerTime,
          tvEnableLocation, tvPrayerName, tvPrayerTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error message
    // shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
