/*
 * Holds typed references for the activity_payment_guideline layout: a card, an image, a linear
 * container, a RecyclerView, a custom toolbar and four text views. inflate creates the tree
 * without attaching it, optionally adds it to the parent, and hands it to bind. bind finds each
 * view in a fixed order and builds the holder only when every one exists, otherwise it throws
 * naming the first missing id.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.GeneralToolbar;

public final class ActivityPaymentGuidelineBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; the cast in bind fixes its type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvPaymentDeadline;

  @NonNull
  public final AppCompatImageView ivPaymentMethod;

  @NonNull
  public final LinearLayoutCompat llVa;

  /**
   * Only the reference is stored; bind sets no adapter or layout manager, so the caller must
   * configure the list before it shows anything.
   */
  @NonNull
  public final RecyclerView rvInstruction;

  /**
   * Uses the same R.id.toolbar as the payment layout; lookups are scoped under this layout's root,
   * so the shared id does not clash.
   */
  @NonNull
  public final GeneralToolbar toolbar;

  @NonNull
  public final MaterialTextView tvAccountNumber;

  @NonNull
  public final MaterialTextView tvCopy;

  @NonNull
  public final MaterialTextView tvDeadlineTitle;

  @NonNull
  public final MaterialTextView tvPaymentMethod;

  private ActivityPaymentGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvPaymentDeadline, @NonNull AppCompatImageView ivPaymentMethod,
      @NonNull LinearLayoutCompat llVa, @NonNull RecyclerView rvInstruction,
      @NonNull GeneralToolbar toolbar, @NonNull MaterialTextView tvAccountNumber,
      @NonNull MaterialTextView tvCopy, @NonNull MaterialTextView tvDeadlineTitle,
      @NonNull MaterialTextView tvPaymentMethod) {
    this.rootView = rootView;
    this.cvPaymentDeadline = cvPaymentDeadline;
    this.ivPaymentMethod = ivPaymentMethod;
    this.llVa = llVa;
    this.rvInstruction = rvInstruction;
    this.toolbar = toolbar;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCopy = tvCopy;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvPaymentMethod = tvPaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attaching, when asked,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_guideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentGuidelineBinding bind(@NonNull View rootView) {
    // Reports the first required view that cannot be found.
    int id;
    // Every step sets id before searching, so a break leaves id on the first missing view in this
    // order.
    missingId: {
      id = R.id.cv_payment_deadline;
      MaterialCardView cvPaymentDeadline = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentDeadline == null) {
        break missingId;
      }

      id = R.id.iv_payment_method;
      AppCompatImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_va;
      LinearLayoutCompat llVa = ViewBindings.findChildViewById(rootView, id);
      if (llVa == null) {
        break missingId;
      }

      id = R.id.rv_instruction;
      RecyclerView rvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (rvInstruction == null) {
        break missingId;
      }

      // A view with this id of any class other than GeneralToolbar throws ClassCastException at
      // this assignment, since the generic lookup casts to the local's type.
      id = R.id.toolbar;
      GeneralToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      MaterialTextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      MaterialTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_deadline_title;
      MaterialTextView tvDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      MaterialTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; four are MaterialTextView, so
      // swapping them would still compile but bind the wrong views.
      return new ActivityPaymentGuidelineBinding((ConstraintLayout) rootView, cvPaymentDeadline,
          ivPaymentMethod, llVa, rvInstruction, toolbar, tvAccountNumber, tvCopy, tvDeadlineTitle,
          tvPaymentMethod);
    }
    // e.g. if tv_copy is absent, the six lookups before it succeed, and the message ends with the
    // resource name for tv_copy produced by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
