/*
 * Holds typed references into layout_card_campaign, whose root is a FrameLayout. Beneath it sit
 * ten required views: a ConstraintLayout, a CampaignEmptyView, a ConstraintLayout Group, a
 * ShapeableImageView, a RecyclerView and five MaterialTextViews. inflate builds the tree and
 * delegates to bind, the only way to obtain an instance. bind resolves the ten ids one after
 * another and throws on the first absent one, so a returned binding has every field set.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.CampaignEmptyView;

public final class LayoutCardCampaignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a separate ConstraintLayout found by id beneath the FrameLayout root, so getRoot() and
   * cardParent are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout cardParent;

  @NonNull
  public final CampaignEmptyView emptyView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Setting its visibility changes
   * the visibility of every view it references.
   */
  @NonNull
  public final Group groupRaiser;

  @NonNull
  public final ShapeableImageView ivRaiser;

  @NonNull
  public final RecyclerView rvCampaign;

  @NonNull
  public final MaterialTextView tvCampaign;

  @NonNull
  public final MaterialTextView tvRaiser;

  @NonNull
  public final MaterialTextView tvRaiserVerification;

  @NonNull
  public final MaterialTextView tvSeeMore;

  @NonNull
  public final MaterialTextView tvTitle;

  private LayoutCardCampaignBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cardParent, @NonNull CampaignEmptyView emptyView,
      @NonNull Group groupRaiser, @NonNull ShapeableImageView ivRaiser,
      @NonNull RecyclerView rvCampaign, @NonNull MaterialTextView tvCampaign,
      @NonNull MaterialTextView tvRaiser, @NonNull MaterialTextView tvRaiserVerification,
      @NonNull MaterialTextView tvSeeMore, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.cardParent = cardParent;
    this.emptyView = emptyView;
    this.groupRaiser = groupRaiser;
    this.ivRaiser = ivRaiser;
    this.rvCampaign = rvCampaign;
    this.tvCampaign = tvCampaign;
    this.tvRaiser = tvRaiser;
    this.tvRaiserVerification = tvRaiserVerification;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. addView below attaches only when asked and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_card_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardCampaignBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.card_parent;
      // Ten lookups run from card_parent to tv_title. If only tv_raiser_verification were missing,
      // the first seven pass and the block breaks with id at R.id.tv_raiser_verification, so
      // tv_see_more and tv_title are skipped.
      ConstraintLayout cardParent = ViewBindings.findChildViewById(rootView, id);
      if (cardParent == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CampaignEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.group_raiser;
      // The Group is looked up like any other child, so it needs its own id in the layout. A
      // missing Group stops binding just as a missing visible view would.
      Group groupRaiser = ViewBindings.findChildViewById(rootView, id);
      if (groupRaiser == null) {
        break missingId;
      }

      id = R.id.iv_raiser;
      ShapeableImageView ivRaiser = ViewBindings.findChildViewById(rootView, id);
      if (ivRaiser == null) {
        break missingId;
      }

      id = R.id.rv_campaign;
      RecyclerView rvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaign == null) {
        break missingId;
      }

      id = R.id.tv_campaign;
      MaterialTextView tvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }

      id = R.id.tv_raiser;
      MaterialTextView tvRaiser = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiser == null) {
        break missingId;
      }

      id = R.id.tv_raiser_verification;
      MaterialTextView tvRaiserVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiserVerification == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      MaterialTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a FrameLayout, even after all
      // ten children resolved.
      return new LayoutCardCampaignBinding((FrameLayout) rootView, cardParent, emptyView,
          groupRaiser, ivRaiser, rvCampaign, tvCampaign, tvRaiser, tvRaiserVerification, tvSeeMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
