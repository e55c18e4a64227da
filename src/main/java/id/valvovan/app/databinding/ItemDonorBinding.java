/*
 * Holds typed references into the item_donor layout: a FrameLayout root with a ShapeableImageView
 * and four text views. Of these, tvNominal is typed as a plain TextView and the rest as
 * MaterialTextView. inflate creates the tree and optionally attaches it. bind then resolves the
 * five children by ID and either builds the binding or throws naming the first missing one.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemDonorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final MaterialTextView tvCreatedAt;

  /**
   * Typed as TextView, so the layout may use any TextView subclass for tv_nominal,
   * MaterialTextView included.
   */
  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final MaterialTextView tvPray;

  @NonNull
  public final MaterialTextView tvUserName;

  private ItemDonorBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivUserImage, @NonNull MaterialTextView tvCreatedAt,
      @NonNull TextView tvNominal, @NonNull MaterialTextView tvPray,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.tvCreatedAt = tvCreatedAt;
    this.tvNominal = tvNominal;
    this.tvPray = tvPray;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_donor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups go iv_user_image, tv_created_at, tv_nominal, tv_pray, tv_user_name; with tv_pray
      // and tv_user_name both absent, only tv_pray is reported.
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      MaterialTextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tv_pray;
      MaterialTextView tvPray = ViewBindings.findChildViewById(rootView, id);
      if (tvPray == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The FrameLayout cast is applied only after all five children are found, so a wrong root
      // type shows up as ClassCastException, not as the missing-view message.
      return new ItemDonorBinding((FrameLayout) rootView, ivUserImage, tvCreatedAt, tvNominal,
          tvPray, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
