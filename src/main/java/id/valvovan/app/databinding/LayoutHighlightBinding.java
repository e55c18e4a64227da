/*
 * Binds the layout_highlight view tree and exposes its twelve required child views as typed final
 * fields, so callers never look views up themselves. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds each child by ID in a fixed order and then builds the instance
 * through the private constructor. bind can also take a tree inflated elsewhere. If any lookup
 * finds nothing, bind stops and throws a NullPointerException naming that ID, so a returned
 * instance never holds a null field.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutHighlightBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the given root to ConstraintLayout, so binding a tree whose
   * root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout groupNoLocation;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so the views shown when a prayer time is available can be toggled together.
   */
  @NonNull
  public final Group groupPrayAvailable;

  @NonNull
  public final AppCompatImageView ivBgQibla;

  @NonNull
  public final AppCompatImageView ivPray;

  @NonNull
  public final MaterialTextView tvActionLocation;

  @NonNull
  public final MaterialTextView tvNoInternetMessage;

  @NonNull
  public final MaterialTextView tvNoLocationMessage;

  @NonNull
  public final MaterialTextView tvPrayCountdown;

  @NonNull
  public final MaterialTextView tvPrayDetail;

  @NonNull
  public final MaterialTextView tvPrayName;

  @NonNull
  public final MaterialTextView tvPrayTime;

  /**
   * Typed as a plain View because only its presence and visibility are needed, not any widget API.
   */
  @NonNull
  public final View viewHorizontalDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private LayoutHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupNoLocation, @NonNull Group groupPrayAvailable,
      @NonNull AppCompatImageView ivBgQibla, @NonNull AppCompatImageView ivPray,
      @NonNull MaterialTextView tvActionLocation, @NonNull MaterialTextView tvNoInternetMessage,
      @NonNull MaterialTextView tvNoLocationMessage, @NonNull MaterialTextView tvPrayCountdown,
      @NonNull MaterialTextView tvPrayDetail, @NonNull MaterialTextView tvPrayName,
      @NonNull MaterialTextView tvPrayTime, @NonNull View viewHorizontalDivider) {
    this.rootView = rootView;
    this.groupNoLocation = groupNoLocation;
    this.groupPrayAvailable = groupPrayAvailable;
    this.ivBgQibla = ivBgQibla;
    this.ivPray = ivPray;
    this.tvActionLocation = tvActionLocation;
    this.tvNoInternetMessage = tvNoInternetMessage;
    this.tvNoLocationMessage = tvNoLocationMessage;
    this.tvPrayCountdown = tvPrayCountdown;
    this.tvPrayDetail = tvPrayDetail;
    this.tvPrayName = tvPrayName;
    this.tvPrayTime = tvPrayTime;
    this.viewHorizontalDivider = viewHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets default layout params until something adds it to a
   * container.
   */
  @NonNull
  public static LayoutHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below needs it.
   */
  @NonNull
  public static LayoutHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must receive; parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.layout_highlight, parent, false);
    // The root is attached by hand here, after inflation, so that root is still the layout's own
    // view when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout holding all twelve IDs
   * among its descendants.
   */
  @NonNull
  public static LayoutHighlightBinding bind(@NonNull View rootView) {
    int id;
    // Any break in this labeled block skips the return and lands on the throw below, with id still
    // set to the ID whose lookup just failed.
    missingId: {
      // Lookups run in field order; the first absent view ends the sequence, so only that one ID
      // is reported even if several are missing.
      id = R.id.group_no_location;
      LinearLayout groupNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLocation == null) {
        break missingId;
      }

      id = R.id.group_pray_available;
      Group groupPrayAvailable = ViewBindings.findChildViewById(rootView, id);
      if (groupPrayAvailable == null) {
        break missingId;
      }

      id = R.id.iv_bg_qibla;
      AppCompatImageView ivBgQibla = ViewBindings.findChildViewById(rootView, id);
      if (ivBgQibla == null) {
        break missingId;
      }

      id = R.id.iv_pray;
      AppCompatImageView ivPray = ViewBindings.findChildViewById(rootView, id);
      if (ivPray == null) {
        break missingId;
      }

      id = R.id.tv_action_location;
      MaterialTextView tvActionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLocation == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_message;
      MaterialTextView tvNoInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_location_message;
      MaterialTextView tvNoLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationMessage == null) {
        break missingId;
      }

      id = R.id.tv_pray_countdown;
      MaterialTextView tvPrayCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayCountdown == null) {
        break missingId;
      }

      id = R.id.tv_pray_detail;
      MaterialTextView tvPrayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayDetail == null) {
        break missingId;
      }

      id = R.id.tv_pray_name;
      MaterialTextView tvPrayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayName == null) {
        break missingId;
      }

      id = R.id.tv_pray_time;
      MaterialTextView tvPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTime == null) {
        break missingId;
      }

      id = R.id.view_horizontal_divider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view, so every constructor argument is
      // non-null here.
      return new LayoutHighlightBinding((ConstraintLayout) rootView, groupNoLocation,
          groupPrayAvailable, ivBgQibla, ivPray, tvActionLocation, tvNoInternetMessage,
          tvNoLocationMessage, tvPrayCountdown, tvPrayDetail, tvPrayName, tvPrayTime,
          viewHorizontalDivider);
    }
    // Example: if iv_pray is absent, id equals R.id.iv_pray here, and getResourceName returns its
    // full package:type/entry name ending in id/iv_pray, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
