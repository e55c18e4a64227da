/*
 * Typed holder for the activity_payment layout: buttons, three form views, image views, a shimmer
 * placeholder, a pull-to-refresh container, a custom toolbar, a countdown view and many text
 * views. Each reference is a final field set once by the private constructor, so a holder exists
 * only when every required view was found. inflate creates the tree detached, attaches it on
 * request, then calls bind. bind finds the views one by one in declaration order and throws on the
 * first absent one, naming it by resource name.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.GeneralToolbar;
import id.valvovan.app.presentation.custom.SingleFormView;
import id.valvovan.app.presentation.custom.timer.NormalCountDownView;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers can reach the root but cannot
   * replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinuePayment;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnStatusPayment;

  /**
   * A second ConstraintLayout nested inside the layout, separate from rootView; bind finds it by
   * the cl_qris id, not by position.
   */
  @NonNull
  public final ConstraintLayout clQris;

  @NonNull
  public final FrameLayout containerBottomSheet;

  @NonNull
  public final NestedScrollView content;

  /**
   * SingleFormView is the app's own custom view; this holder only stores the reference and calls
   * nothing on it, as with the other two form fields.
   */
  @NonNull
  public final SingleFormView formIdInfaq;

  @NonNull
  public final SingleFormView formTotalInfaq;

  @NonNull
  public final SingleFormView formVa;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPaymentMethod;

  @NonNull
  public final AppCompatImageView ivQris;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  /**
   * Shimmer loading container from the Facebook shimmer library; bind only locates it and does not
   * start or stop the effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Unlike the toolbar in the hafalan and partner holders, this is a GeneralToolbar view found
   * directly, not a nested LayoutToolbarBinding.
   */
  @NonNull
  public final GeneralToolbar toolbar;

  @NonNull
  public final MaterialTextView tvCountdown;

  @NonNull
  public final MaterialTextView tvDeadlineTitle;

  @NonNull
  public final MaterialTextView tvGuidelineMessage;

  @NonNull
  public final MaterialTextView tvGuidelineTitle;

  @NonNull
  public final MaterialTextView tvHelpMessage;

  @NonNull
  public final MaterialTextView tvHelpNumber;

  @NonNull
  public final MaterialTextView tvHelpTime;

  @NonNull
  public final MaterialTextView tvHelpTitle;

  /**
   * Despite the tv prefix, the type is NormalCountDownView rather than MaterialTextView, so code
   * using it must go through that class's API.
   */
  @NonNull
  public final NormalCountDownView tvPaymentLimitCountdown;

  @NonNull
  public final MaterialTextView tvPaymentLimitTime;

  @NonNull
  public final MaterialTextView tvPaymentMethod;

  @NonNull
  public final FrameLayout viewPaymentGuideline;

  @NonNull
  public final FrameLayout viewPaymentHelp;

  /**
   * bind passes the arguments by position, and many share a type (fourteen are MaterialTextView),
   * so two swapped arguments would still compile but bind the wrong views. Adding a view means
   * editing the field, this parameter list, the assignments and the call in bind in step.
   */
  private ActivityPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinuePayment, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnStatusPayment, @NonNull ConstraintLayout clQris,
      @NonNull FrameLayout containerBottomSheet, @NonNull NestedScrollView content,
      @NonNull SingleFormView formIdInfaq, @NonNull SingleFormView formTotalInfaq,
      @NonNull SingleFormView formVa, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPaymentMethod, @NonNull AppCompatImageView ivQris,
      @NonNull AppCompatImageView ivWhatsapp, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull GeneralToolbar toolbar,
      @NonNull MaterialTextView tvCountdown, @NonNull MaterialTextView tvDeadlineTitle,
      @NonNull MaterialTextView tvGuidelineMessage, @NonNull MaterialTextView tvGuidelineTitle,
      @NonNull MaterialTextView tvHelpMessage, @NonNull MaterialTextView tvHelpNumber,
      @NonNull MaterialTextView tvHelpTime, @NonNull MaterialTextView tvHelpTitle,
      @NonNull NormalCountDownView tvPaymentLimitCountdown,
      @NonNull MaterialTextView tvPaymentLimitTime, @NonNull MaterialTextView tvPaymentMethod,
      @NonNull FrameLayout viewPaymentGuideline, @NonNull FrameLayout viewPaymentHelp) {
    this.rootView = rootView;
    this.btnContinuePayment = btnContinuePayment;
    this.btnDownload = btnDownload;
    this.btnStatusPayment = btnStatusPayment;
    this.clQris = clQris;
    this.containerBottomSheet = containerBottomSheet;
    this.content = content;
    this.formIdInfaq = formIdInfaq;
    this.formTotalInfaq = formTotalInfaq;
    this.formVa = formVa;
    this.ivNext = ivNext;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivQris = ivQris;
    this.ivWhatsapp = ivWhatsapp;
    this.shimmer = shimmer;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.tvCountdown = tvCountdown;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvGuidelineMessage = tvGuidelineMessage;
    this.tvGuidelineTitle = tvGuidelineTitle;
    this.tvHelpMessage = tvHelpMessage;
    this.tvHelpNumber = tvHelpNumber;
    this.tvHelpTime = tvHelpTime;
    this.tvHelpTitle = tvHelpTitle;
    this.tvPaymentLimitCountdown = tvPaymentLimitCountdown;
    this.tvPaymentLimitTime = tvPaymentLimitTime;
    this.tvPaymentMethod = tvPaymentMethod;
    this.viewPaymentGuideline = viewPaymentGuideline;
    this.viewPaymentHelp = viewPaymentHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Reports the first required view that cannot be found.
    int id;
    // Breaking out of this labeled block skips every later lookup and the constructor, and falls
    // through to the error path with id still set to the view that failed.
    missingId: {
      id = R.id.btn_continue_payment;
      // findChildViewById is generic and takes its return type from this local, so a view of
      // another class with this id throws ClassCastException at the assignment instead of reaching
      // the null check.
      MaterialButton btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePayment == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_status_payment;
      MaterialButton btnStatusPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusPayment == null) {
        break missingId;
      }

      id = R.id.cl_qris;
      ConstraintLayout clQris = ViewBindings.findChildViewById(rootView, id);
      if (clQris == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      FrameLayout containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      // The id named content is this app's own R.id.content, looked up under rootView like every
      // other view.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.form_id_infaq;
      SingleFormView formIdInfaq = ViewBindings.findChildViewById(rootView, id);
      if (formIdInfaq == null) {
        break missingId;
      }

      id = R.id.form_total_infaq;
      SingleFormView formTotalInfaq = ViewBindings.findChildViewById(rootView, id);
      if (formTotalInfaq == null) {
        break missingId;
      }

      id = R.id.form_va;
      SingleFormView formVa = ViewBindings.findChildViewById(rootView, id);
      if (formVa == null) {
        break missingId;
      }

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

      id = R.id.iv_qris;
      AppCompatImageView ivQris = ViewBindings.findChildViewById(rootView, id);
      if (ivQris == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      AppCompatImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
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

      // The toolbar is checked only after the fifteen lookups above it, so a layout missing
      // several views reports whichever comes first in this order.
      id = R.id.toolbar;
      GeneralToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      MaterialTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_deadline_title;
      MaterialTextView tvDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_guideline_message;
      MaterialTextView tvGuidelineMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineMessage == null) {
        break missingId;
      }

      id = R.id.tv_guideline_title;
      MaterialTextView tvGuidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineTitle == null) {
        break missingId;
      }

      id = R.id.tv_help_message;
      MaterialTextView tvHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMessage == null) {
        break missingId;
      }

      id = R.id.tv_help_number;
      MaterialTextView tvHelpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpNumber == null) {
        break missingId;
      }

      id = R.id.tv_help_time;
      MaterialTextView tvHelpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTime == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      MaterialTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // The element with this id must really be a NormalCountDownView; a plain text view here
      // would fail the cast, not the null check.
      id = R.id.tv_payment_limit_countdown;
      NormalCountDownView tvPaymentLimitCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLimitCountdown == null) {
        break missingId;
      }

      id = R.id.tv_payment_limit_time;
      MaterialTextView tvPaymentLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLimitTime == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      MaterialTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.view_payment_guideline;
      FrameLayout viewPaymentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentGuideline == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all required views were found.
      id = R.id.view_payment_help;
      FrameLayout viewPaymentHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentHelp == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; the root cast
      // requires a ConstraintLayout as the layout's root element.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, btnContinuePayment, btnDownload,
          btnStatusPayment, clQris, containerBottomSheet, content, formIdInfaq, formTotalInfaq,
          formVa, ivNext, ivPaymentMethod, ivQris, ivWhatsapp, shimmer, swipeToRefresh, toolbar,
          tvCountdown, tvDeadlineTitle, tvGuidelineMessage, tvGuidelineTitle, tvHelpMessage,
          tvHelpNumber, tvHelpTime, tvHelpTitle, tvPaymentLimitCountdown, tvPaymentLimitTime,
          tvPaymentMethod, viewPaymentGuideline, viewPaymentHelp);
    }
    // e.g. if form_va is missing, the eight lookups before it succeed, id holds R.id.form_va, and
    // the message reads "Missing required view with ID: " followed by its full package:id/form_va
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
