/*
 * Binds the payment-status loading placeholder, whose single exposed view is its root. Inflation
 * goes through bind, which checks for null and casts the root, so no id lookup can fail.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.valvovan.app.R;

/**
 * Binding for R.layout.placebohlder_payment_status (the name as ActivityPaymentStatusBinding
 * writes it). Its root is the shimmer itself, so the shimmer field is the root cast, not a lookup.
 */
public final class PlacebohlderPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private PlacebohlderPaymentStatusBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacebohlderPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacebohlderPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placebohlder_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacebohlderPaymentStatusBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but Java callers can still pass null. The explicit
    // check fails with a named message instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    // The rootView and shimmer fields end up as the same object, so starting or stopping the
    // shimmer through either one acts on the whole placeholder.
    return new PlacebohlderPaymentStatusBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}
