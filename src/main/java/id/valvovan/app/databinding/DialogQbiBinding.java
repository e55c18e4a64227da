/*
 * Holds typed references to the nine views of the dialog_qbi layout, whose root is a
 * MaterialCardView rather than a plain layout. inflate creates the layout from resources and
 * passes it to bind, and bind can also wrap a tree inflated elsewhere. bind looks up every view by
 * id in a fixed order before the constructor runs, so an instance has all fields set. The first
 * absent id ends the call with an exception naming it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.DownloadInfoView;

public final class DialogQbiBinding implements ViewBinding {
  /**
   * The card at the top of the tree; getRoot returns it typed as MaterialCardView, so callers need
   * no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnLeftAction;

  @NonNull
  public final MaterialCheckBox cbDontShowAgain;

  @NonNull
  public final ConstraintLayout clImage;

  /**
   * An app-defined view class that bind finds by id the same way as the library views; the element
   * with this id must be of this class for the assignment to succeed.
   */
  @NonNull
  public final DownloadInfoView downloadInfoView;

  @NonNull
  public final AppCompatImageView ivMesjid;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument.
   */
  private DialogQbiBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnAction,
      @NonNull MaterialButton btnLater, @NonNull MaterialButton btnLeftAction,
      @NonNull MaterialCheckBox cbDontShowAgain, @NonNull ConstraintLayout clImage,
      @NonNull DownloadInfoView downloadInfoView, @NonNull AppCompatImageView ivMesjid,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLater = btnLater;
    this.btnLeftAction = btnLeftAction;
    this.cbDontShowAgain = cbDontShowAgain;
    this.clImage = clImage;
    this.downloadInfoView = downloadInfoView;
    this.ivMesjid = ivMesjid;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQbiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQbiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only supplies layout params, and the attach,
    // when wanted, is done by addView in the next step.
    View root = inflater.inflate(R.layout.dialog_qbi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQbiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and falls to the error path, with id holding the id just looked
    // up.
    missingId: {
      // Ids are checked in alphabetical order of their names. If both btn_later and tv_title were
      // missing, btn_later would be reached first and named in the message.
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

      id = R.id.btn_left_action;
      MaterialButton btnLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftAction == null) {
        break missingId;
      }

      id = R.id.cb_dont_show_again;
      MaterialCheckBox cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.download_info_view;
      DownloadInfoView downloadInfoView = ViewBindings.findChildViewById(rootView, id);
      if (downloadInfoView == null) {
        break missingId;
      }

      id = R.id.iv_mesjid;
      AppCompatImageView ivMesjid = ViewBindings.findChildViewById(rootView, id);
      if (ivMesjid == null) {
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

      // The cast needs the layout's top element to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new DialogQbiBinding((MaterialCardView) rootView, btnAction, btnLater, btnLeftAction,
          cbDontShowAgain, clImage, downloadInfoView, ivMesjid, tvMessage, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
