/*
 * Exposes the layout_campaign_type views: a ConstraintLayout root, a MaterialButton, a
 * LinearProgressIndicator and four CampaignItemView instances. inflate creates the tree and
 * delegates to bind, which finds each child by id in field order. The binding is returned only if
 * all six are present; otherwise a NullPointerException names the first missing id. Four fields
 * share the CampaignItemView type, so callers tell them apart by field name, not by type.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.CampaignItemView;

public final class LayoutCampaignTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final LinearProgressIndicator lpiTarget;

  @NonNull
  public final CampaignItemView viewCollected;

  @NonNull
  public final CampaignItemView viewTarget;

  @NonNull
  public final CampaignItemView viewTimeLimit;

  @NonNull
  public final CampaignItemView viewTotalInfaq;

  private LayoutCampaignTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull LinearProgressIndicator lpiTarget,
      @NonNull CampaignItemView viewCollected, @NonNull CampaignItemView viewTarget,
      @NonNull CampaignItemView viewTimeLimit, @NonNull CampaignItemView viewTotalInfaq) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.lpiTarget = lpiTarget;
    this.viewCollected = viewCollected;
    this.viewTarget = viewTarget;
    this.viewTimeLimit = viewTimeLimit;
    this.viewTotalInfaq = viewTotalInfaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-based layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. addView below attaches on request and throws
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_campaign_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignTypeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.lpi_target;
      LinearProgressIndicator lpiTarget = ViewBindings.findChildViewById(rootView, id);
      if (lpiTarget == null) {
        break missingId;
      }

      id = R.id.view_collected;
      // The generic lookup result is cast to CampaignItemView on assignment. A view of another
      // class under view_collected therefore fails here with ClassCastException, not with the
      // missing-view error.
      CampaignItemView viewCollected = ViewBindings.findChildViewById(rootView, id);
      if (viewCollected == null) {
        break missingId;
      }

      id = R.id.view_target;
      CampaignItemView viewTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewTarget == null) {
        break missingId;
      }

      id = R.id.view_time_limit;
      CampaignItemView viewTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeLimit == null) {
        break missingId;
      }

      // view_total_infaq is checked last, so an error naming it means the other five all resolved.
      id = R.id.view_total_infaq;
      CampaignItemView viewTotalInfaq = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalInfaq == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new LayoutCampaignTypeBinding((ConstraintLayout) rootView, btnAction, lpiTarget,
          viewCollected, viewTarget, viewTimeLimit, viewTotalInfaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
