/*
 * Holds typed references into the item_campaign layout: its ConstraintLayout root, a
 * CampaignTypeView and a ShapeableImageView. inflate creates the view tree and hands it to bind,
 * which looks up each child by ID in a fixed order and builds the binding only when all are found.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.CampaignTypeView;

public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CampaignTypeView campaignType;

  @NonNull
  public final ShapeableImageView ivCampaign;

  private ItemCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CampaignTypeView campaignType, @NonNull ShapeableImageView ivCampaign) {
    this.rootView = rootView;
    this.campaignType = campaignType;
    this.ivCampaign = ivCampaign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // campaign_type is looked up first, so if both children are missing the exception names
      // campaign_type.
      id = R.id.campaign_type;
      CampaignTypeView campaignType = ViewBindings.findChildViewById(rootView, id);
      if (campaignType == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      ShapeableImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      // The root is cast without a check, so a root other than a ConstraintLayout raises
      // ClassCastException here.
      return new ItemCampaignBinding((ConstraintLayout) rootView, campaignType, ivCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
