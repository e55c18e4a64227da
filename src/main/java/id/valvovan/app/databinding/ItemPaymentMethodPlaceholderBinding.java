/*
 * Holds typed references to the item_payment_method_placeholder layout: a ConstraintLayout root
 * with two image views and two text views. Its fields and lookup order match
 * ItemPaymentMethodBinding minus the radio button. inflate creates the tree and passes its root to
 * bind, which can also be used on an existing view. bind returns a binding only when all four
 * children are found, and otherwise throws naming the first one missing.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemPaymentMethodPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPaymentMethod;

  @NonNull
  public final MaterialTextView tvPaymentMethod;

  @NonNull
  public final MaterialTextView tvPaymentMethodDescription;

  private ItemPaymentMethodPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPaymentMethod,
      @NonNull MaterialTextView tvPaymentMethod,
      @NonNull MaterialTextView tvPaymentMethodDescription) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPaymentMethod = ivPaymentMethod;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so no parent supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can provide layout params without
    // attaching; attaching happens via addView below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_method_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookup order is iv_next, iv_payment_method, tv_payment_method,
    // tv_payment_method_description; id is set before each search, so at the break it holds the
    // first absent ID, e.g. R.id.tv_payment_method when both text views are missing.
    missingId: {
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      AppCompatImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      MaterialTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_description;
      MaterialTextView tvPaymentMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children were found.
      return new ItemPaymentMethodPlaceholderBinding((ConstraintLayout) rootView, ivNext,
          ivPaymentMethod, tvPaymentMethod, tvPaymentMethodDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
