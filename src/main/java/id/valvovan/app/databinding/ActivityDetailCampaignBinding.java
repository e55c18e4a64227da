/*
 * Wraps the inflated detail-campaign layout and exposes every required child view as a final
 * public field, so callers read views without repeated lookups. Both inflate overloads end in
 * bind, which searches the tree below the root for each id in a fixed order and passes the results
 * to the private constructor. The first id not found stops the search and makes bind throw, so a
 * caller either gets a fully populated binding or none. The toolbar is held as a nested
 * LayoutToolbarBinding, not a plain view, and the root must be a CoordinatorLayout.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.CampaignCardView;
import id.valvovan.app.presentation.custom.CampaignTypeView;

/**
 * Instances are immutable once built; each field holds the exact view found at bind time, so
 * re-inflating the layout needs a new binding object.
 */
public final class ActivityDetailCampaignBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a view: reach the toolbar's own children through this object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final MaterialButton btnInfaq;

  @NonNull
  public final CampaignTypeView campaignType;

  /**
   * Each Placeholder-suffixed field is a separate view from its unsuffixed twin, found under its
   * own id, so updating one never changes the other.
   */
  @NonNull
  public final CampaignTypeView campaignTypePlaceholder;

  @NonNull
  public final CampaignCardView cardDescription;

  @NonNull
  public final CampaignCardView cardDonor;

  @NonNull
  public final CampaignCardView cardNews;

  @NonNull
  public final CampaignCardView cardOrganization;

  /**
   * Typed as FrameLayout in this layout; the donation layout binds the same id name as a
   * BottomAppBar, so code shared between screens cannot assume one type.
   */
  @NonNull
  public final FrameLayout containerBottomSheet;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final AppCompatImageView ivCampaign;

  @NonNull
  public final AppCompatImageView ivCampaignPlaceholder;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialTextView tvCampaignDestination;

  @NonNull
  public final MaterialTextView tvCampaignTitle;

  @NonNull
  public final MaterialTextView tvCampaignTitlePlaceholder;

  @NonNull
  public final ConstraintLayout viewHeader;

  @NonNull
  public final ConstraintLayout viewHeaderPlaceholder;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument for
   * null first.
   */
  private ActivityDetailCampaignBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull MaterialButton btnInfaq,
      @NonNull CampaignTypeView campaignType, @NonNull CampaignTypeView campaignTypePlaceholder,
      @NonNull CampaignCardView cardDescription, @NonNull CampaignCardView cardDonor,
      @NonNull CampaignCardView cardNews, @NonNull CampaignCardView cardOrganization,
      @NonNull FrameLayout containerBottomSheet, @NonNull NestedScrollView content,
      @NonNull AppCompatImageView ivCampaign, @NonNull AppCompatImageView ivCampaignPlaceholder,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MaterialTextView tvCampaignDestination,
      @NonNull MaterialTextView tvCampaignTitle,
      @NonNull MaterialTextView tvCampaignTitlePlaceholder,
      @NonNull ConstraintLayout viewHeader,
      @NonNull ConstraintLayout viewHeaderPlaceholder) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnInfaq = btnInfaq;
    this.campaignType = campaignType;
    this.campaignTypePlaceholder = campaignTypePlaceholder;
    this.cardDescription = cardDescription;
    this.cardDonor = cardDonor;
    this.cardNews = cardNews;
    this.cardOrganization = cardOrganization;
    this.containerBottomSheet = containerBottomSheet;
    this.content = content;
    this.ivCampaign = ivCampaign;
    this.ivCampaignPlaceholder = ivCampaignPlaceholder;
    this.shimmer = shimmer;
    this.swipeToRefresh = swipeToRefresh;
    this.tvCampaignDestination = tvCampaignDestination;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvCampaignTitlePlaceholder = tvCampaignTitlePlaceholder;
    this.viewHeader = viewHeader;
    this.viewHeaderPlaceholder = viewHeaderPlaceholder;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means no LayoutParams are generated from a container and the root is not
   * attached; the caller must attach getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityDetailCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent: the parent still supplies LayoutParams, but
    // inflate returns the layout's own root rather than the parent, which is the view bind expects
    // and casts.
    View root = inflater.inflate(R.layout.activity_detail_campaign, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailCampaignBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the block and is reported.
    int id;
    // Labelled block: any break skips the return and falls through to the throw below, with id
    // holding the value assigned just before the failed lookup.
    missingId: {
      id = R.id.app_bar_layout;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // wrapped by its own binding class.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so its work happens even if
      // a later id is missing.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.btn_infaq;
      // findChildViewById infers its return type from the variable, so a view of a different class
      // under this id fails with ClassCastException instead of returning null.
      MaterialButton btnInfaq = ViewBindings.findChildViewById(rootView, id);
      if (btnInfaq == null) {
        break missingId;
      }

      id = R.id.campaign_type;
      CampaignTypeView campaignType = ViewBindings.findChildViewById(rootView, id);
      if (campaignType == null) {
        break missingId;
      }

      id = R.id.campaign_type_placeholder;
      CampaignTypeView campaignTypePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (campaignTypePlaceholder == null) {
        break missingId;
      }

      id = R.id.card_description;
      CampaignCardView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_donor;
      CampaignCardView cardDonor = ViewBindings.findChildViewById(rootView, id);
      if (cardDonor == null) {
        break missingId;
      }

      id = R.id.card_news;
      CampaignCardView cardNews = ViewBindings.findChildViewById(rootView, id);
      if (cardNews == null) {
        break missingId;
      }

      id = R.id.card_organization;
      CampaignCardView cardOrganization = ViewBindings.findChildViewById(rootView, id);
      if (cardOrganization == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      FrameLayout containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      AppCompatImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.iv_campaign_placeholder;
      AppCompatImageView ivCampaignPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaignPlaceholder == null) {
        break missingId;
      }

      // Ids like shimmer also appear in other layouts; the search is scoped to rootView's tree, so
      // only this layout's view is found.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_campaign_destination;
      MaterialTextView tvCampaignDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignDestination == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title;
      MaterialTextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title_placeholder;
      MaterialTextView tvCampaignTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.view_header;
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_header_placeholder;
      ConstraintLayout viewHeaderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderPlaceholder == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a CoordinatorLayout; a view with all the
      // ids but another root type throws ClassCastException here.
      return new ActivityDetailCampaignBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          btnInfaq, campaignType, campaignTypePlaceholder, cardDescription, cardDonor, cardNews,
          cardOrganization, containerBottomSheet, content, ivCampaign, ivCampaignPlaceholder,
          shimmer, swipeToRefresh, tvCampaignDestination, tvCampaignTitle,
          tvCampaignTitlePlaceholder, viewHeader, viewHeaderPlaceholder);
    }
    // Turns the numeric id into its full resource name, e.g. if only btn_infaq is absent the
    // message ends in "<package>:id/btn_infaq", telling which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
