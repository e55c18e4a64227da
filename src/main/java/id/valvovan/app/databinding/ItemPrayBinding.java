/*
 * Holds typed references to the item_pray layout: a ConstraintLayout root containing a divider,
 * two image views, a SwitchMaterial and four text views. inflate builds the tree and passes its
 * root to bind, which can also take an already inflated view. bind resolves the children in a
 * fixed order and returns a binding only when all are found, otherwise throwing with the first
 * missing ID. The public root field is the bound view itself, not a looked-up child.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemPrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Always the same object as rootView: bind casts the bound view and passes it for both, so this
   * field and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchMaterial swAction;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvRightText;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemPrayBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull SwitchMaterial swAction,
      @NonNull MaterialTextView tvAction, @NonNull MaterialTextView tvRightText,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.root = root;
    this.swAction = swAction;
    this.tvAction = tvAction;
    this.tvRightText = tvRightText;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only provides layout params; the addView below
    // attaches on request and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_pray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookup order is divider, iv_action, iv_icon, then the root cast, then sw_action, tv_action,
    // tv_right_text, tv_subtitle, tv_title; the first null breaks out with id set to that view's
    // ID.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // root needs no lookup, so it cannot be reported missing. The cast happens mid-sequence, so
      // a non-ConstraintLayout root throws ClassCastException here, before sw_action is searched.
      // If divider is also missing, the NullPointerException comes first instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sw_action;
      SwitchMaterial swAction = ViewBindings.findChildViewById(rootView, id);
      if (swAction == null) {
        break missingId;
      }

      id = R.id.tv_action;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      MaterialTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root for getRoot and once as the public root
      // field.
      return new ItemPrayBinding((ConstraintLayout) rootView, divider, ivAction, ivIcon, root,
          swAction, tvAction, tvRightText, tvSubtitle, tvTitle);
    }
    // Converts the ID left at the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
