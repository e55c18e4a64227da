/*
 * Binds the item_campaign_placeholder layout, exposing a MaterialCardView root plus a
 * CampaignTypeView and a plain AppCompatImageView. It uses the same field names as the campaign
 * item binding. As there, inflate builds the tree and bind finds each child by ID, then either
 * constructs the binding or throws.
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

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.CampaignTypeView;

public final class ItemCampaignPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CampaignTypeView campaignType;

  @NonNull
  public final AppCompatImageView ivCampaign;

  private ItemCampaignPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull CampaignTypeView campaignType, @NonNull AppCompatImageView ivCampaign) {
    this.rootView = rootView;
    this.campaignType = campaignType;
    this.ivCampaign = ivCampaign;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, so
    // attachToParent true with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_campaign_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.campaign_type;
      CampaignTypeView campaignType = ViewBindings.findChildViewById(rootView, id);
      if (campaignType == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      // The lookup result is assigned as an AppCompatImageView, so a view of another type under
      // iv_campaign fails with ClassCastException at this assignment.
      AppCompatImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      return new ItemCampaignPlaceholderBinding((MaterialCardView) rootView, campaignType,
          ivCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
