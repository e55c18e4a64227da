/*
 * Holds the item_payment_option layout: a ConstraintLayout root wrapping one
 * PaymentMethodOptionView from the app's presentation.custom package. inflate builds the tree and
 * passes its root to bind, which finds that single child by ID. bind either returns a binding
 * holding it or throws naming the missing ID.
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

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.PaymentMethodOptionView;

public final class ItemPaymentOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentMethodOptionView paymentOptionView;

  private ItemPaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentMethodOptionView paymentOptionView) {
    this.rootView = rootView;
    this.paymentOptionView = paymentOptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a non-null parent only contributes layout params; the explicit
    // addView attaches when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.item_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentOptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that id is still in scope, and definitely assigned, at
    // the throw that follows the break.
    int id;
    missingId: {
      id = R.id.payment_option_view;
      PaymentMethodOptionView paymentOptionView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionView == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; another root class fails with ClassCastException even
      // when the child was found.
      return new ItemPaymentOptionBinding((ConstraintLayout) rootView, paymentOptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
