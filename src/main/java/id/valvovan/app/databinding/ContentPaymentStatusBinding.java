/*
 * Binds R.layout.content_payment_status, whose root is a LinearLayout, to eight typed child views,
 * two of them app-specific custom views. inflate builds the tree and hands the root to bind. bind
 * looks each view up by id in a fixed order and calls the private constructor only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the same root that bind received.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.CampaignTypeView;
import id.valvovan.app.presentation.custom.PaymentStatusHeaderView;

public final class ContentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CampaignTypeView campaignType;

  @NonNull
  public final MaterialCardView cvCampaign;

  /**
   * Typed as plain View, so any widget with the divider id satisfies the lookup and callers get
   * only View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivCampaign;

  @NonNull
  public final PaymentStatusHeaderView paymentStatusHeader;

  @NonNull
  public final MaterialTextView tvCampaignTitle;

  @NonNull
  public final MaterialTextView tvPaymentStatus;

  @NonNull
  public final MaterialTextView tvPaymentStatusTitle;

  /**
   * Private: bind is the only caller, and it passes only non-null views.
   */
  private ContentPaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CampaignTypeView campaignType, @NonNull MaterialCardView cvCampaign,
      @NonNull View divider, @NonNull AppCompatImageView ivCampaign,
      @NonNull PaymentStatusHeaderView paymentStatusHeader,
      @NonNull MaterialTextView tvCampaignTitle, @NonNull MaterialTextView tvPaymentStatus,
      @NonNull MaterialTextView tvPaymentStatusTitle) {
    this.rootView = rootView;
    this.campaignType = campaignType;
    this.cvCampaign = cvCampaign;
    this.divider = divider;
    this.ivCampaign = ivCampaign;
    this.paymentStatusHeader = paymentStatusHeader;
    this.tvCampaignTitle = tvCampaignTitle;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentStatusTitle = tvPaymentStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies LayoutParams; when attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.content_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks here past the return; id still holds that lookup's value, which the
    // error path turns into a name.
    missingId: {
      id = R.id.campaign_type;
      // The custom view class is matched through the generic return type, so a view with this id
      // that is not a CampaignTypeView throws ClassCastException instead of the missing-view
      // error.
      CampaignTypeView campaignType = ViewBindings.findChildViewById(rootView, id);
      if (campaignType == null) {
        break missingId;
      }

      id = R.id.cv_campaign;
      MaterialCardView cvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (cvCampaign == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      AppCompatImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.payment_status_header;
      PaymentStatusHeaderView paymentStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusHeader == null) {
        break missingId;
      }

      id = R.id.tv_campaign_title;
      MaterialTextView tvCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      MaterialTextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_status_title;
      MaterialTextView tvPaymentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusTitle == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout; a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new ContentPaymentStatusBinding((LinearLayout) rootView, campaignType, cvCampaign,
          divider, ivCampaign, paymentStatusHeader, tvCampaignTitle, tvPaymentStatus,
          tvPaymentStatusTitle);
    }
    // Reached only by a break, so id is always a lookup that returned null; the resource name
    // makes the message readable, for example ending in :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
