/*
 * Wraps the dialog_quran_history layout. inflate creates the layout, and bind checks that its two
 * buttons, list, two text views and info child are all present before building the object. The
 * info child is not kept as a raw view: bind passes it to LayoutSelectLocationInfoBinding.bind and
 * stores the result, so callers reach that child's contents through the info field. A missing view
 * makes bind throw, naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogQuranHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * A nested binding built in bind from the child view found under id info. It is not a view
   * itself, so the root of that part of the layout is reached through the nested object.
   */
  @NonNull
  public final LayoutSelectLocationInfoBinding info;

  @NonNull
  public final RecyclerView rvDialogQuranHistory;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogQuranHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSubmit,
      @NonNull LayoutSelectLocationInfoBinding info,
      @NonNull RecyclerView rvDialogQuranHistory, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.info = info;
    this.rvDialogQuranHistory = rvDialogQuranHistory;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuranHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuranHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the one-argument overload path, attachToRoot is false here and attaching happens
    // through the explicit addView below, so the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.dialog_quran_history, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuranHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; its contents are
      // handled by the nested bind below.
      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // Runs before rv_dialog_quran_history is looked up, so an exception from the nested bind
      // surfaces ahead of any later missing-view error. A null info never reaches this call.
      LayoutSelectLocationInfoBinding binding_info = LayoutSelectLocationInfoBinding.bind(info);

      id = R.id.rv_dialog_quran_history;
      RecyclerView rvDialogQuranHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogQuranHistory == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // btnCancel and btnSubmit share a type, so they are matched to constructor parameters only
      // by position; swapping them here would still compile.
      return new DialogQuranHistoryBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          binding_info, rvDialogQuranHistory, tvMessage, tvTitle);
    }
    // Reached only through a break. For example, when the buttons, info and list were found, id
    // holds R.id.tv_message and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
