/*
 * Binds the dialog_calculation_info layout, a MaterialCardView root holding one button, a
 * RecyclerView and a title text view, each kept in a final field. The inflate overloads create the
 * tree and call bind, which checks the three child ids in order. It throws a NullPointerException
 * with the first absent id's resource name instead of returning a partial binding.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogCalculationInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Only the RecyclerView itself is bound; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final MaterialTextView tvDialogTitle;

  private DialogCalculationInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAction, @NonNull RecyclerView rvInfo,
      @NonNull MaterialTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.rvInfo = rvInfo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is added at most once, by addView when attachToParent
    // is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_calculation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculationInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MaterialTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // All three children were found at this point; the cast still requires the root to be a
      // MaterialCardView.
      return new DialogCalculationInfoBinding((MaterialCardView) rootView, btnAction, rvInfo,
          tvDialogTitle);
    }
    // With rv_info absent, for example, the button lookup has already succeeded and the message
    // names rv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
