/*
 * Binds the dialog_mushaf_download layout, whose root is a MaterialCardView, to two buttons and
 * two text views. inflate builds the view tree and passes it to bind. bind looks up the four ids
 * in a fixed order and either constructs the binding or throws a NullPointerException naming the
 * first id that is absent. For example, if btn_action is found but btn_later is not, the message
 * names btn_later.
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
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogMushafDownloadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialTextView tvDialogTitle;

  @NonNull
  public final MaterialTextView tvMushafDownload;

  /**
   * Called only by bind after every argument has been found, so each public field is non-null.
   */
  private DialogMushafDownloadBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnLater,
      @NonNull MaterialTextView tvDialogTitle, @NonNull MaterialTextView tvMushafDownload) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLater = btnLater;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMushafDownload = tvMushafDownload;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMushafDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater for layout params but attaches by hand, so root is always the
   * inflated card itself. If attachToParent is true, parent must not be null, because addView is
   * called on it.
   */
  @NonNull
  public static DialogMushafDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mushaf_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMushafDownloadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource id.
    int id;
    missingId: {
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

      id = R.id.tv_dialog_title;
      MaterialTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_mushaf_download;
      MaterialTextView tvMushafDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvMushafDownload == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a MaterialCardView.
      return new DialogMushafDownloadBinding((MaterialCardView) rootView, btnAction, btnLater,
          tvDialogTitle, tvMushafDownload);
    }
    // getResourceName turns the leftover numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
