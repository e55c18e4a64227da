/*
 * Holds typed references for the item_mitra layout: a LinearLayout root with a shaped icon, a
 * plain ImageView and two text views. Callers either inflate through one of the inflate overloads,
 * both of which end in bind, or call bind on a view they already have. bind resolves the four
 * children in order and keeps them in final fields.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemMitraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  /**
   * Declared as a plain ImageView, unlike the ShapeableImageView icon, so only ImageView methods
   * are available on it without a cast.
   */
  @NonNull
  public final ImageView ivLaunch;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvUrl;

  private ItemMitraBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivIcon,
      @NonNull ImageView ivLaunch, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvUrl) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLaunch = ivLaunch;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMitraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMitraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mitra, parent, false);
    // The view is added here rather than through the inflater's attach flag, which would make
    // inflate return the parent. That keeps root as the item's own view, which is the view bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMitraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // This is the first lookup. If iv_icon is absent, nothing else is checked and the exception
      // names iv_icon even when later views are also missing.
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_launch;
      ImageView ivLaunch = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      MaterialTextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Requires the item_mitra root to be a LinearLayout. The cast runs only after all four
      // children were found.
      return new ItemMitraBinding((LinearLayout) rootView, ivIcon, ivLaunch, tvTitle, tvUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_url gives "Missing required view with ID:
    // id.valvovan.app:id/tv_url".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
