/*
 * Wraps the item_sholat_time layout, exposing an image button, an image and three text views as
 * final typed fields. The inflate overloads create the layout and delegate to bind; bind can also
 * take a root inflated elsewhere. bind looks up the five IDs in a fixed order, stops at the first
 * one absent, and throws with that ID's resource name, so construction only happens when all five
 * views exist.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemSholatTimeBinding implements ViewBinding {
  /**
   * The root view handed to bind; getRoot returns it, and it is never searched for by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibNotification;

  @NonNull
  public final AppCompatImageView ivPray;

  @NonNull
  public final MaterialTextView tvNotificationStatus;

  @NonNull
  public final MaterialTextView tvPrayName;

  @NonNull
  public final MaterialTextView tvPrayTime;

  private ItemSholatTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibNotification, @NonNull AppCompatImageView ivPray,
      @NonNull MaterialTextView tvNotificationStatus, @NonNull MaterialTextView tvPrayName,
      @NonNull MaterialTextView tvPrayTime) {
    this.rootView = rootView;
    this.ibNotification = ibNotification;
    this.ivPray = ivPray;
    this.tvNotificationStatus = tvNotificationStatus;
    this.tvPrayName = tvPrayName;
    this.tvPrayTime = tvPrayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSholatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSholatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not the parent; attaching, if
    // asked for, happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_sholat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSholatTimeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below, with id left at the
    // failing ID.
    missingId: {
      id = R.id.ib_notification;
      // Only the root's descendants are searched; if the root is not a ViewGroup this returns null
      // and bind throws naming ib_notification.
      AppCompatImageButton ibNotification = ViewBindings.findChildViewById(rootView, id);
      if (ibNotification == null) {
        break missingId;
      }

      id = R.id.iv_pray;
      AppCompatImageView ivPray = ViewBindings.findChildViewById(rootView, id);
      if (ivPray == null) {
        break missingId;
      }

      id = R.id.tv_notification_status;
      MaterialTextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStatus == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemSholatTimeBinding((ConstraintLayout) rootView, ibNotification, ivPray,
          tvNotificationStatus, tvPrayName, tvPrayTime);
    }
    // With a root whose children lack tv_notification_status, the first two lookups succeed, the
    // third breaks out, and the message names tv_notification_status; tv_pray_name and
    // tv_pray_time are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
