/*
 * Exposes the eight child views of the dialog_app_update layout, two buttons, a check box and five
 * text views, as final fields under one MaterialCardView root. The inflate overloads build the
 * view tree from that layout and pass it to bind, which finds every child by id in a fixed order
 * and only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException carrying the resource name of the first one it failed to find, so a partly
 * filled binding is never returned.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as the card so they need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialCheckBox cbDontShowAgain;

  @NonNull
  public final MaterialTextView tvChangeLog;

  @NonNull
  public final MaterialTextView tvDialogTitle;

  @NonNull
  public final MaterialTextView tvUpdateTitle;

  @NonNull
  public final MaterialTextView tvVersion;

  @NonNull
  public final MaterialTextView tvVersionTitle;

  private DialogAppUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnLater,
      @NonNull MaterialCheckBox cbDontShowAgain, @NonNull MaterialTextView tvChangeLog,
      @NonNull MaterialTextView tvDialogTitle, @NonNull MaterialTextView tvUpdateTitle,
      @NonNull MaterialTextView tvVersion, @NonNull MaterialTextView tvVersionTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLater = btnLater;
    this.cbDontShowAgain = cbDontShowAgain;
    this.tvChangeLog = tvChangeLog;
    this.tvDialogTitle = tvDialogTitle;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only shapes layout params, and the addView
    // below does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in field order; if both cb_dont_show_again and tv_version were absent, only
      // cb_dont_show_again would be reported, because the first break ends the search.
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.cb_dont_show_again;
      MaterialCheckBox cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_change_log;
      MaterialTextView tvChangeLog = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLog == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      MaterialTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      MaterialTextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      MaterialTextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      return new DialogAppUpdateBinding((MaterialCardView) rootView, btnAction, btnLater,
          cbDontShowAgain, tvChangeLog, tvDialogTitle, tvUpdateTitle, tvVersion, tvVersionTitle);
    }
    // getResourceName turns the int id into a readable name, such as one ending in id/tv_version,
    // so the error points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
