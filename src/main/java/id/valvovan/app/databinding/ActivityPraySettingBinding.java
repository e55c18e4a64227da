/*
 * Maps the activity_pray_setting layout to typed references: its root ConstraintLayout, a nested
 * LayoutToolbarBinding, two LinearLayout sections and seven ItemMenuView entries. inflate creates
 * the view tree and hands the root to bind. bind resolves ten ids in order and reaches the private
 * constructor only once all are present. A layout missing any of them produces a
 * NullPointerException naming the first absent id, never a binding with null fields.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.ItemMenuView;

public final class ActivityPraySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding around the included view with id R.id.app_bar_layout; its toolbar children
   * are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  /**
   * cvPrayLocation and cvPrayTime are LinearLayouts here, so the views behind these ids must be
   * LinearLayout or a subclass for bind to assign them.
   */
  @NonNull
  public final LinearLayout cvPrayLocation;

  @NonNull
  public final LinearLayout cvPrayTime;

  /**
   * All seven fields from here to menuViewStickyNotification share the ItemMenuView type. Code
   * that treats them alike can do so without casts.
   */
  @NonNull
  public final ItemMenuView menuForceNotification;

  @NonNull
  public final ItemMenuView menuViewAdjustHijrDate;

  @NonNull
  public final ItemMenuView menuViewAdjustPrayTime;

  @NonNull
  public final ItemMenuView menuViewCalcHijrDate;

  @NonNull
  public final ItemMenuView menuViewCalcPrayTime;

  @NonNull
  public final ItemMenuView menuViewPrayLocation;

  @NonNull
  public final ItemMenuView menuViewStickyNotification;

  /**
   * Private, so instances exist only through bind, after every lookup has passed.
   */
  private ActivityPraySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull LinearLayout cvPrayLocation,
      @NonNull LinearLayout cvPrayTime, @NonNull ItemMenuView menuForceNotification,
      @NonNull ItemMenuView menuViewAdjustHijrDate, @NonNull ItemMenuView menuViewAdjustPrayTime,
      @NonNull ItemMenuView menuViewCalcHijrDate, @NonNull ItemMenuView menuViewCalcPrayTime,
      @NonNull ItemMenuView menuViewPrayLocation,
      @NonNull ItemMenuView menuViewStickyNotification) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvPrayLocation = cvPrayLocation;
    this.cvPrayTime = cvPrayTime;
    this.menuForceNotification = menuForceNotification;
    this.menuViewAdjustHijrDate = menuViewAdjustHijrDate;
    this.menuViewAdjustPrayTime = menuViewAdjustPrayTime;
    this.menuViewCalcHijrDate = menuViewCalcHijrDate;
    this.menuViewCalcPrayTime = menuViewCalcPrayTime;
    this.menuViewPrayLocation = menuViewPrayLocation;
    this.menuViewStickyNotification = menuViewStickyNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPraySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root View, not the parent, comes back; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pray_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPraySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step writes its id before the lookup, so the code after the block knows which view
    // broke out.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Created before the nine direct lookups. If one of them then fails, this nested binding is
      // discarded and only the exception below escapes.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.cv_pray_location;
      LinearLayout cvPrayLocation = ViewBindings.findChildViewById(rootView, id);
      if (cvPrayLocation == null) {
        break missingId;
      }

      id = R.id.cv_pray_time;
      LinearLayout cvPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (cvPrayTime == null) {
        break missingId;
      }

      id = R.id.menu_force_notification;
      // The lookup's unchecked generic cast means a view with this id that is not an ItemMenuView
      // throws ClassCastException here, before the null check.
      ItemMenuView menuForceNotification = ViewBindings.findChildViewById(rootView, id);
      if (menuForceNotification == null) {
        break missingId;
      }

      id = R.id.menu_view_adjust_hijr_date;
      ItemMenuView menuViewAdjustHijrDate = ViewBindings.findChildViewById(rootView, id);
      if (menuViewAdjustHijrDate == null) {
        break missingId;
      }

      id = R.id.menu_view_adjust_pray_time;
      ItemMenuView menuViewAdjustPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (menuViewAdjustPrayTime == null) {
        break missingId;
      }

      id = R.id.menu_view_calc_hijr_date;
      ItemMenuView menuViewCalcHijrDate = ViewBindings.findChildViewById(rootView, id);
      if (menuViewCalcHijrDate == null) {
        break missingId;
      }

      id = R.id.menu_view_calc_pray_time;
      ItemMenuView menuViewCalcPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (menuViewCalcPrayTime == null) {
        break missingId;
      }

      id = R.id.menu_view_pray_location;
      ItemMenuView menuViewPrayLocation = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPrayLocation == null) {
        break missingId;
      }

      id = R.id.menu_view_sticky_notification;
      ItemMenuView menuViewStickyNotification = ViewBindings.findChildViewById(rootView, id);
      if (menuViewStickyNotification == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a differently rooted layout fails only at this point,
      // after all ten lookups succeed.
      return new ActivityPraySettingBinding((ConstraintLayout) rootView, binding_appBarLayout,
          cvPrayLocation, cvPrayTime, menuForceNotification, menuViewAdjustHijrDate,
          menuViewAdjustPrayTime, menuViewCalcHijrDate, menuViewCalcPrayTime, menuViewPrayLocation,
          menuViewStickyNotification);
    }
    // Reached only through a break. For example, a layout lacking the sticky-notification entry
    // produces a message that ends in the resource name of R.id.menu_view_sticky_notification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
