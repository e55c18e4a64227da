/*
 * Holds typed references to the item_payment_method layout under a ConstraintLayout root: two
 * image views, a MaterialRadioButton and two text views. The inflate overloads create the view
 * tree and hand its root to bind. bind can also be called on a view inflated elsewhere. bind
 * resolves the five children in a fixed order. It returns a binding only when every one is
 * present, so the radio button and text fields can be used without null checks.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPaymentMethod;

  @NonNull
  public final MaterialRadioButton rbSelected;

  @NonNull
  public final MaterialTextView tvPaymentMethod;

  @NonNull
  public final MaterialTextView tvPaymentMethodDescription;

  private ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPaymentMethod,
      @NonNull MaterialRadioButton rbSelected, @NonNull MaterialTextView tvPaymentMethod,
      @NonNull MaterialTextView tvPaymentMethodDescription) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPaymentMethod = ivPaymentMethod;
    this.rbSelected = rbSelected;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodDescription = tvPaymentMethodDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call; the parent, when given, only contributes layout
    // params, and the following addView performs the attach, failing on a null parent if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Children are resolved in the order iv_next, iv_payment_method, rb_selected,
    // tv_payment_method, tv_payment_method_description. For example, if only rb_selected is
    // absent, the two image lookups succeed, id is set to R.id.rb_selected, the null check breaks
    // out, and the exception names rb_selected while the two text views are never searched.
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

      id = R.id.rb_selected;
      MaterialRadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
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

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after all five children were found.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, ivNext, ivPaymentMethod,
          rbSelected, tvPaymentMethod, tvPaymentMethodDescription);
    }
    // Turns the int ID held at the break into its resource name so the message identifies which
    // view is missing, then throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
