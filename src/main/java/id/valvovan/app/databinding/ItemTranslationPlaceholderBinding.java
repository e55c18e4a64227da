/*
 * Exposes the root ConstraintLayout of item_translation_placeholder together with five required
 * children. Four of them use the same R.id constants that the item_translation binding looks up,
 * and the fifth is a plain View divider. Callers either inflate a fresh copy or hand an existing
 * root to bind. Either way, bind checks every id before the constructor runs, so no binding is
 * returned with a field left unset.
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

public final class ItemTranslationPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final ProgressBar pbAction;

  @NonNull
  public final MaterialTextView tvSubTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View viewHorizontalDivider;

  private ItemTranslationPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull ProgressBar pbAction,
      @NonNull MaterialTextView tvSubTitle, @NonNull MaterialTextView tvTitle,
      @NonNull View viewHorizontalDivider) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.pbAction = pbAction;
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
  public static ItemTranslationPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived from one, and the returned root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranslationPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives a root that is added, if at all, by the
    // addView below. A true attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.item_translation_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranslationPlaceholderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.pb_action;
      ProgressBar pbAction = ViewBindings.findChildViewById(rootView, id);
      if (pbAction == null) {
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
      // This view is typed only as View, so a view of any class with this id satisfies the lookup.
      // Being the last of five checks, its absence is reported only when the four earlier ids all
      // resolved.
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed, or a ClassCastException is
      // thrown instead of the missing-view error.
      return new ItemTranslationPlaceholderBinding((ConstraintLayout) rootView, ivAction, pbAction,
          tvSubTitle, tvTitle, viewHorizontalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
