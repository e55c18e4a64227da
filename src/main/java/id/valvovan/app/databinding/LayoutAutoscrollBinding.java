/*
 * Binds the layout_autoscroll layout, whose root is an AppBarLayout, to six required children:
 * four AppCompatImageView controls, a MaterialTextView and a plain View divider. inflate creates
 * the view tree and delegates to bind. bind resolves every child by id and returns the binding
 * only when all six exist; otherwise it throws before any binding is built.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutAutoscrollBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDecreaseSpeed;

  @NonNull
  public final AppCompatImageView ivIncreaseSpeed;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final View viewVerticalDivider;

  private LayoutAutoscrollBinding(@NonNull AppBarLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDecreaseSpeed,
      @NonNull AppCompatImageView ivIncreaseSpeed, @NonNull AppCompatImageView ivPlay,
      @NonNull MaterialTextView tvMessage, @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDecreaseSpeed = ivDecreaseSpeed;
    this.ivIncreaseSpeed = ivIncreaseSpeed;
    this.ivPlay = ivPlay;
    this.tvMessage = tvMessage;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  /**
   * The return type is narrowed to AppBarLayout, so callers can use AppBarLayout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoscrollBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is split from inflation: the inflater gets the parent for layout params but false
    // for attaching. addView below attaches only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_autoscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoscrollBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Lookups run from iv_close through view_vertical_divider in field order. If only iv_play
      // were absent, the first three succeed and id is left at R.id.iv_play, so the error names
      // it; tv_message and view_vertical_divider go unchecked.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_decrease_speed;
      AppCompatImageView ivDecreaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseSpeed == null) {
        break missingId;
      }

      id = R.id.iv_increase_speed;
      AppCompatImageView ivIncreaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseSpeed == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is an AppBarLayout.
      return new LayoutAutoscrollBinding((AppBarLayout) rootView, ivClose, ivDecreaseSpeed,
          ivIncreaseSpeed, ivPlay, tvMessage, viewVerticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
