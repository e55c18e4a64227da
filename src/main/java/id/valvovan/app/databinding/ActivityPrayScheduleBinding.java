/*
 * Maps the activity_pray_schedule layout to its root ConstraintLayout plus 22 typed references.
 * Among them are containers, two LinearLayout groups, image views and image buttons, a
 * RecyclerView and a set of text views. Only appBarLayout is a nested binding,
 * LayoutToolbarBinding, wrapped around an included view. The other 21 fields point straight at
 * widgets. inflate produces the view tree and passes it to bind. bind walks the 22 ids in
 * declaration order and calls the private constructor only when every one is found, so a returned
 * binding never holds a null field.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ActivityPrayScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  /**
   * clMethod, cvDate and cvPrayTime are all typed ConstraintLayout. The views behind these ids
   * must therefore be ConstraintLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clMethod;

  @NonNull
  public final ConstraintLayout cvDate;

  @NonNull
  public final ConstraintLayout cvPrayTime;

  /**
   * groupNoLocation and groupPrayView are both LinearLayouts, so callers can toggle each block as
   * a whole, for example through visibility.
   */
  @NonNull
  public final LinearLayout groupNoLocation;

  @NonNull
  public final LinearLayout groupPrayView;

  @NonNull
  public final AppCompatImageView ivCal;

  /**
   * Typed as the Material ShapeableImageView rather than AppCompatImageView like ivCal and ivIcon,
   * so shape appearance calls are available on it.
   */
  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * ivNext, ivPrev and ivRefresh are AppCompatImageButtons despite the iv prefix, so click
   * listeners belong on them directly.
   */
  @NonNull
  public final AppCompatImageButton ivNext;

  @NonNull
  public final AppCompatImageButton ivPrev;

  @NonNull
  public final AppCompatImageButton ivRefresh;

  @NonNull
  public final RecyclerView rvPrayTime;

  /**
   * A MaterialButton despite the tv prefix. Because Button extends TextView, setText still works
   * on it, along with button-specific calls.
   */
  @NonNull
  public final MaterialButton tvActionLocation;

  /**
   * The text fields from here to tvPrayName are all MaterialTextView. Each is bound directly, with
   * no nested binding in between.
   */
  @NonNull
  public final MaterialTextView tvHijriDate;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvMasehiDate;

  @NonNull
  public final MaterialTextView tvMethodSubtitle;

  @NonNull
  public final MaterialTextView tvMethodTitle;

  @NonNull
  public final MaterialTextView tvNoInternetHeader;

  @NonNull
  public final MaterialTextView tvNoLocationMessage;

  @NonNull
  public final MaterialTextView tvPrayName;

  /**
   * Private, so bind is the only way to build an instance, and only after all 22 lookups have
   * succeeded.
   */
  private ActivityPrayScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull ConstraintLayout clMethod,
      @NonNull ConstraintLayout cvDate, @NonNull ConstraintLayout cvPrayTime,
      @NonNull LinearLayout groupNoLocation, @NonNull LinearLayout groupPrayView,
      @NonNull AppCompatImageView ivCal, @NonNull ShapeableImageView ivHeader,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageButton ivNext,
      @NonNull AppCompatImageButton ivPrev, @NonNull AppCompatImageButton ivRefresh,
      @NonNull RecyclerView rvPrayTime, @NonNull MaterialButton tvActionLocation,
      @NonNull MaterialTextView tvHijriDate, @NonNull MaterialTextView tvLocation,
      @NonNull MaterialTextView tvMasehiDate, @NonNull MaterialTextView tvMethodSubtitle,
      @NonNull MaterialTextView tvMethodTitle, @NonNull MaterialTextView tvNoInternetHeader,
      @NonNull MaterialTextView tvNoLocationMessage, @NonNull MaterialTextView tvPrayName) {
    // Plain assignments in parameter order. Adding a view means adding a field, a constructor
    // parameter, an assignment here and a lookup in bind.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clMethod = clMethod;
    this.cvDate = cvDate;
    this.cvPrayTime = cvPrayTime;
    this.groupNoLocation = groupNoLocation;
    this.groupPrayView = groupPrayView;
    this.ivCal = ivCal;
    this.ivHeader = ivHeader;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.ivRefresh = ivRefresh;
    this.rvPrayTime = rvPrayTime;
    this.tvActionLocation = tvActionLocation;
    this.tvHijriDate = tvHijriDate;
    this.tvLocation = tvLocation;
    this.tvMasehiDate = tvMasehiDate;
    this.tvMethodSubtitle = tvMethodSubtitle;
    this.tvMethodTitle = tvMethodTitle;
    this.tvNoInternetHeader = tvNoInternetHeader;
    this.tvNoLocationMessage = tvNoLocationMessage;
    this.tvPrayName = tvPrayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root View itself is returned; the addView that follows attaches
    // it when requested.
    View root = inflater.inflate(R.layout.activity_pray_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup first stores its id, so a break from any check leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Created before the remaining 21 lookups. If any of those later fails, this nested binding
      // is thrown away along with everything else.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.cl_method;
      ConstraintLayout clMethod = ViewBindings.findChildViewById(rootView, id);
      if (clMethod == null) {
        break missingId;
      }

      id = R.id.cv_date;
      // The generic lookup casts unchecked to the declared type. A view with this id but of
      // another class fails at this assignment, not at the null check.
      ConstraintLayout cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_pray_time;
      ConstraintLayout cvPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (cvPrayTime == null) {
        break missingId;
      }

      id = R.id.group_no_location;
      LinearLayout groupNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLocation == null) {
        break missingId;
      }

      id = R.id.group_pray_view;
      LinearLayout groupPrayView = ViewBindings.findChildViewById(rootView, id);
      if (groupPrayView == null) {
        break missingId;
      }

      id = R.id.iv_cal;
      AppCompatImageView ivCal = ViewBindings.findChildViewById(rootView, id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_prev;
      AppCompatImageButton ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      AppCompatImageButton ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.rv_pray_time;
      RecyclerView rvPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayTime == null) {
        break missingId;
      }

      id = R.id.tv_action_location;
      MaterialButton tvActionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLocation == null) {
        break missingId;
      }

      id = R.id.tv_hijri_date;
      MaterialTextView tvHijriDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_masehi_date;
      MaterialTextView tvMasehiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMasehiDate == null) {
        break missingId;
      }

      id = R.id.tv_method_subtitle;
      MaterialTextView tvMethodSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_method_title;
      MaterialTextView tvMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_header;
      MaterialTextView tvNoInternetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetHeader == null) {
        break missingId;
      }

      id = R.id.tv_no_location_message;
      MaterialTextView tvNoLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationMessage == null) {
        break missingId;
      }

      id = R.id.tv_pray_name;
      MaterialTextView tvPrayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayName == null) {
        break missingId;
      }

      // The root cast assumes activity_pray_schedule is rooted in a ConstraintLayout; only this
      // line checks that, after every child is found.
      return new ActivityPrayScheduleBinding((ConstraintLayout) rootView, binding_appBarLayout,
          clMethod, cvDate, cvPrayTime, groupNoLocation, groupPrayView, ivCal, ivHeader, ivIcon,
          ivNext, ivPrev, ivRefresh, rvPrayTime, tvActionLocation, tvHijriDate, tvLocation,
          tvMasehiDate, tvMethodSubtitle, tvMethodTitle, tvNoInternetHeader, tvNoLocationMessage,
          tvPrayName);
    }
    // Turns the failed id into its full resource name. For example, a layout without
    // R.id.tv_pray_name gives a message ending in that name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
