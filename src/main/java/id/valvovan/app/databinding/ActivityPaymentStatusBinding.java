/*
 * Maps the activity_payment_status layout to typed references: two MaterialButtons, a FrameLayout
 * bottom-sheet container, a NestedScrollView, a GeneralToolbar and two included sub-layouts. Each
 * sub-layout is held through its own binding class, ContentPaymentStatusBinding or
 * PlacebohlderPaymentStatusBinding. inflate builds the view tree and passes its root to bind. bind
 * resolves the seven ids in a fixed order and reaches the private constructor only when all are
 * present. Included parts are first found as plain Views and then handed to the nested class's
 * bind, which resolves their inner children itself.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.GeneralToolbar;

public final class ActivityPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDonateMore;

  @NonNull
  public final MaterialButton btnPaymentDetail;

  @NonNull
  public final FrameLayout containerBottomSheet;

  /**
   * A nested binding wrapping the view found under R.id.content, not the view itself; the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final ContentPaymentStatusBinding content;

  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Despite its name, this is the nested binding for the view with id R.id.shimmer, not a shimmer
   * widget.
   */
  @NonNull
  public final PlacebohlderPaymentStatusBinding shimmer;

  @NonNull
  public final GeneralToolbar toolbar;

  private ActivityPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDonateMore, @NonNull MaterialButton btnPaymentDetail,
      @NonNull FrameLayout containerBottomSheet, @NonNull ContentPaymentStatusBinding content,
      @NonNull NestedScrollView contentScroll,
      @NonNull PlacebohlderPaymentStatusBinding shimmer, @NonNull GeneralToolbar toolbar) {
    this.rootView = rootView;
    this.btnDonateMore = btnDonateMore;
    this.btnPaymentDetail = btnPaymentDetail;
    this.containerBottomSheet = containerBottomSheet;
    this.content = content;
    this.contentScroll = contentScroll;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root View is what returns; attaching, when requested, is done by
    // the addView that follows.
    View root = inflater.inflate(R.layout.activity_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_donate_more;
      MaterialButton btnDonateMore = ViewBindings.findChildViewById(rootView, id);
      if (btnDonateMore == null) {
        break missingId;
      }

      id = R.id.btn_payment_detail;
      MaterialButton btnPaymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentDetail == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      FrameLayout containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Built before the later lookups run. If content_scroll, shimmer or toolbar then turns out
      // to be missing, this nested binding is discarded and the NullPointerException below is
      // thrown instead.
      ContentPaymentStatusBinding binding_content = ContentPaymentStatusBinding.bind(content);

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Same pattern as content: the plain View found by id is wrapped by the nested class's bind
      // before the last lookup.
      PlacebohlderPaymentStatusBinding binding_shimmer = PlacebohlderPaymentStatusBinding.bind(shimmer);

      id = R.id.toolbar;
      GeneralToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every lookup succeeded.
      return new ActivityPaymentStatusBinding((ConstraintLayout) rootView, btnDonateMore,
          btnPaymentDetail, containerBottomSheet, binding_content, contentScroll, binding_shimmer,
          toolbar);
    }
    // id holds the last value assigned before the break, which is the failed lookup. For example,
    // a missing toolbar yields a message naming R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
