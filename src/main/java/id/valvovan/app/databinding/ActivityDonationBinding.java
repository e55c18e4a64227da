/*
 * Wraps the inflated donation layout and exposes its toolbar binding, button, card, bottom bar and
 * three custom form views as final fields. Both inflate overloads finish in bind, which looks up
 * seven ids in order and builds the binding only if all are found; otherwise it throws, naming the
 * first missing id. The layout root must be a ConstraintLayout.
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

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.CampaignCardView;
import id.valvovan.app.presentation.custom.DonorFormView;
import id.valvovan.app.presentation.custom.PaymentMethodView;
import id.valvovan.app.presentation.custom.SelectNominalView;

/**
 * Immutable after bind; every field is a view from the same inflated tree, so reusing it across
 * inflations would point at stale views.
 */
public final class ActivityDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final MaterialButton btnContinuePayment;

  @NonNull
  public final CampaignCardView cardDonorInfo;

  /**
   * Under the same id name as the detail screen's FrameLayout, this layout holds a BottomAppBar,
   * so the field type differs between the two bindings.
   */
  @NonNull
  public final BottomAppBar containerBottomSheet;

  @NonNull
  public final DonorFormView viewDonorForm;

  @NonNull
  public final PaymentMethodView viewPaymentMethod;

  @NonNull
  public final SelectNominalView viewSelectNominal;

  /**
   * Private: only bind constructs it, after each argument has passed its null check.
   */
  private ActivityDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull MaterialButton btnContinuePayment,
      @NonNull CampaignCardView cardDonorInfo, @NonNull BottomAppBar containerBottomSheet,
      @NonNull DonorFormView viewDonorForm, @NonNull PaymentMethodView viewPaymentMethod,
      @NonNull SelectNominalView viewSelectNominal) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContinuePayment = btnContinuePayment;
    this.cardDonorInfo = cardDonorInfo;
    this.containerBottomSheet = containerBottomSheet;
    this.viewDonorForm = viewDonorForm;
    this.viewPaymentMethod = viewPaymentMethod;
    this.viewSelectNominal = viewSelectNominal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; inflate returns the layout root, not the parent,
    // which is what bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the block and is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it always names the view that was
      // not found.
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The toolbar comes from an included layout and is wrapped in its own binding type rather
      // than stored as a View.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.btn_continue_payment;
      MaterialButton btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePayment == null) {
        break missingId;
      }

      id = R.id.card_donor_info;
      CampaignCardView cardDonorInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardDonorInfo == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      BottomAppBar containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.view_donor_form;
      // A view of another class under this id throws ClassCastException, since the lookup's type
      // is inferred from the variable.
      DonorFormView viewDonorForm = ViewBindings.findChildViewById(rootView, id);
      if (viewDonorForm == null) {
        break missingId;
      }

      id = R.id.view_payment_method;
      PaymentMethodView viewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_select_nominal;
      SelectNominalView viewSelectNominal = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNominal == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityDonationBinding((ConstraintLayout) rootView, binding_appBarLayout,
          btnContinuePayment, cardDonorInfo, containerBottomSheet, viewDonorForm, viewPaymentMethod,
          viewSelectNominal);
    }
    // Builds the error text from the resource name, e.g. "<package>:id/view_payment_method" when
    // that view is absent and all earlier ones were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
