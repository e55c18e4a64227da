/*
 * Gives typed handles to the layout_campaign_item views: a ConstraintLayout root, one
 * AppCompatImageView and three MaterialTextViews. The two inflate overloads produce a root and
 * hand it to bind. bind is public, so it also works on views that already exist. On every path it
 * checks all four children before building the binding.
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

public final class LayoutCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCampaignItem;

  @NonNull
  public final MaterialTextView tvCampaignItemTitle;

  @NonNull
  public final MaterialTextView tvCampaignItemUnit;

  @NonNull
  public final MaterialTextView tvCampaignItemValue;

  private LayoutCampaignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCampaignItem, @NonNull MaterialTextView tvCampaignItemTitle,
      @NonNull MaterialTextView tvCampaignItemUnit, @NonNull MaterialTextView tvCampaignItemValue) {
    this.rootView = rootView;
    this.ivCampaignItem = ivCampaignItem;
    this.tvCampaignItemTitle = tvCampaignItemTitle;
    this.tvCampaignItemUnit = tvCampaignItemUnit;
    this.tvCampaignItemValue = tvCampaignItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches. The manual addView keeps attaching
    // optional, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_campaign_item;
      // If tv_campaign_item_unit is absent, the image and title lookups pass and id is left at
      // R.id.tv_campaign_item_unit, so the thrown message names it. tv_campaign_item_value is then
      // never looked up.
      AppCompatImageView ivCampaignItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignItem == null) {
        break missingId;
      }

      id = R.id.tv_campaign_item_title;
      MaterialTextView tvCampaignItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_campaign_item_unit;
      MaterialTextView tvCampaignItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_campaign_item_value;
      MaterialTextView tvCampaignItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignItemValue == null) {
        break missingId;
      }

      return new LayoutCampaignItemBinding((ConstraintLayout) rootView, ivCampaignItem,
          tvCampaignItemTitle, tvCampaignItemUnit, tvCampaignItemValue);
    }
    // This line is reached only through a break, so id always holds the first failed lookup.
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
