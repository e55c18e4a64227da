/*
 * Gives typed access to the item_setting layout: inflate creates the layout and passes its root to
 * bind, which looks up nine child views by ID and then builds the binding through the private
 * constructor. The public root field and getRoot both refer to the layout root itself, which is
 * not searched for but cast from the view handed to bind. Every field is final and non-null once
 * construction succeeds, and a layout missing any looked-up ID makes bind throw, naming the first
 * one missing.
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

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same object as rootView and getRoot, exposed as a field beside the other views rather than
   * found by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchMaterial swAction;

  @NonNull
  public final SwitchMaterial swFeature;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvRightText;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull SwitchMaterial swAction,
      @NonNull SwitchMaterial swFeature, @NonNull MaterialTextView tvAction,
      @NonNull MaterialTextView tvRightText, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAction = ivAction;
    this.ivIcon = ivIcon;
    this.root = root;
    this.swAction = swAction;
    this.swFeature = swFeature;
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
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root itself, which bind casts and
    // searches; the local name root here is unrelated to the root field.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    // A true flag with a null parent throws NullPointerException from this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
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

      // The root needs no lookup because findChildViewById only searches below it; casting at this
      // point means a root that is not a ConstraintLayout throws ClassCastException before
      // sw_action and the later IDs are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sw_action;
      SwitchMaterial swAction = ViewBindings.findChildViewById(rootView, id);
      if (swAction == null) {
        break missingId;
      }

      id = R.id.sw_feature;
      SwitchMaterial swFeature = ViewBindings.findChildViewById(rootView, id);
      if (swFeature == null) {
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

      // rootView is cast again for the private field, so rootView and root hold the same
      // reference.
      return new ItemSettingBinding((ConstraintLayout) rootView, divider, ivAction, ivIcon, root,
          swAction, swFeature, tvAction, tvRightText, tvSubtitle, tvTitle);
    }
    // Only reached via break: if sw_feature is missing, lookups stop there, id stays
    // R.id.sw_feature, and the message names that resource even when tv_action or later IDs are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
