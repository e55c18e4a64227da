/*
 * Gives typed access to the seven child views of the item_notification_type layout under a
 * ConstraintLayout root: a ProgressBar, three AppCompatImageViews, two MaterialTextViews and a
 * plain View. Either inflate overload inflates the layout and hands the root to bind, which can
 * also be called directly on an existing view. bind resolves the seven ids one after another and
 * throws a NullPointerException naming the first one absent. A successfully built object therefore
 * has every field set.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemNotificationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ProgressBar, so code using it works with progress-bar methods, not image-view ones.
   */
  @NonNull
  public final ProgressBar ivDownloading;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Holds an AppCompatImageView, so setText is not available on it.
   */
  @NonNull
  public final AppCompatImageView tvDoneMark;

  @NonNull
  public final MaterialTextView tvSubTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Typed only as View, so no narrowing cast is applied and any view class carrying this id is
   * accepted.
   */
  @NonNull
  public final View viewHorizontalDivider;

  private ItemNotificationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ivDownloading, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView tvDoneMark,
      @NonNull MaterialTextView tvSubTitle, @NonNull MaterialTextView tvTitle,
      @NonNull View viewHorizontalDivider) {
    this.rootView = rootView;
    this.ivDownloading = ivDownloading;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.tvDoneMark = tvDoneMark;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewHorizontalDivider = viewHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_type, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_downloading;
      ProgressBar ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_done_mark;
      // The type is inferred as AppCompatImageView, so if the layout puts another view class under
      // tv_done_mark, this assignment throws ClassCastException instead of breaking out of the
      // block.
      AppCompatImageView tvDoneMark = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneMark == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MaterialTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_horizontal_divider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      // The root cast happens last, only after all seven lookups have succeeded.
      return new ItemNotificationTypeBinding((ConstraintLayout) rootView, ivDownloading, ivIcon,
          ivPlay, tvDoneMark, tvSubTitle, tvTitle, viewHorizontalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
