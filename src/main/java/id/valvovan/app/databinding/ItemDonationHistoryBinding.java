/*
 * Binds the item_donation_history layout: a MaterialCardView root holding an AppCompatImageView
 * and three MaterialTextViews. Both inflate overloads end in bind, which looks up the four
 * children by ID in order. It creates the binding only if each is found, otherwise throwing with
 * the resource name of the first one missing.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemDonationHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivDonation;

  @NonNull
  public final MaterialTextView tvDetail;

  @NonNull
  public final MaterialTextView tvStatus;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemDonationHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivDonation, @NonNull MaterialTextView tvDetail,
      @NonNull MaterialTextView tvStatus, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivDonation = ivDonation;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDonationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDonationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the card itself rather
    // than the parent; addView then does the attaching.
    View root = inflater.inflate(R.layout.item_donation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDonationHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups go iv_donation, tv_detail, tv_status, tv_title; if only tv_title is absent, the
      // three earlier finds succeed and the message names tv_title.
      id = R.id.iv_donation;
      AppCompatImageView ivDonation = ViewBindings.findChildViewById(rootView, id);
      if (ivDonation == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      MaterialTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MaterialTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDonationHistoryBinding((MaterialCardView) rootView, ivDonation, tvDetail,
          tvStatus, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the message carries the ID's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
