/*
 * Wraps the inflated donation-history layout and exposes five required child views as final
 * fields. Both inflate overloads end in bind, which looks up each id in turn, builds the binding
 * only when all exist, and otherwise throws with the first missing id's name. Unlike the other two
 * screens, the toolbar here is a single custom view, not a nested binding.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.EmptyView;
import id.valvovan.app.presentation.custom.GeneralToolbar;

/**
 * Immutable after bind; the root must be a ConstraintLayout for the cast in bind to succeed.
 */
public final class ActivityDonationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Held as a plain custom view, so no nested binding is created for it.
   */
  @NonNull
  public final GeneralToolbar toolbar;

  private ActivityDonationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvHistory,
      @NonNull ShimmerFrameLayout shimmer, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull GeneralToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvHistory = rvHistory;
    this.shimmer = shimmer;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDonationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams; with attachToParent true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_donation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDonationHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the block and is reported.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both empty_view and toolbar are absent, only
      // empty_view is named.
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_history;
      // A view under this id that is not a RecyclerView throws ClassCastException instead of
      // yielding null.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      GeneralToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityDonationHistoryBinding((ConstraintLayout) rootView, emptyView, rvHistory,
          shimmer, swipeToRefresh, toolbar);
    }
    // The message ends in the full name, such as "<package>:id/rv_history", of the first id not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
