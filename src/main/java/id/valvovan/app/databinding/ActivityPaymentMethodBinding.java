/*
 * Maps the activity_payment_method layout to typed references: its root ConstraintLayout, a
 * GeneralToolbar, a RecyclerView and a ShimmerFrameLayout. Both inflate overloads end in bind.
 * bind looks up each child by id and calls the private constructor only once all three are found,
 * so every field of a returned instance is non-null. If any id is absent, the caller gets a
 * NullPointerException naming that id instead of a partly filled binding.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.GeneralToolbar;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralToolbar generalToolbar;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private ActivityPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralToolbar generalToolbar, @NonNull RecyclerView rvPaymentMethod,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.generalToolbar = generalToolbar;
    this.rvPaymentMethod = rvPaymentMethod;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the root View itself comes back rather than the
    // parent; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.general_toolbar;
      GeneralToolbar generalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (generalToolbar == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ActivityPaymentMethodBinding((ConstraintLayout) rootView, generalToolbar,
          rvPaymentMethod, shimmer);
    }
    // Reached only after a break, while id still holds the lookup that failed. For example, an
    // absent shimmer view gives a message ending in the resource name of R.id.shimmer, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
