/*
 * Binds the item_about_app layout: a ConstraintLayout root with two AppCompatImageViews and two
 * MaterialTextViews. inflate creates the view and passes its root to bind. bind checks the four
 * children in the order iv_icon, iv_update_available, tv_subtitle, tv_title and throws
 * NullPointerException naming the first one absent. Otherwise it returns a binding in which every
 * field is non-null.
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

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivUpdateAvailable;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ItemAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivUpdateAvailable, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUpdateAvailable = ivUpdateAvailable;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach, so the inflater returns the layout root rather than parent and uses
    // parent only for layout params.
    View root = inflater.inflate(R.layout.item_about_app, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutAppBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; a labelled break leaves it set to the missing view's id
    // for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The assignment casts the found view to AppCompatImageView, so a different view type under
      // this id in the layout throws ClassCastException.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_update_available;
      AppCompatImageView ivUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAvailable == null) {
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

      // The cast requires the root view to be a ConstraintLayout.
      return new ItemAboutAppBinding((ConstraintLayout) rootView, ivIcon, ivUpdateAvailable,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
