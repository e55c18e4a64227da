/*
 * Provides typed, non-null access to the two buttons, the image and the two text views of the
 * dialog_enable_location layout. inflate builds the tree and passes its root to bind. bind looks
 * up the five children by id in a fixed order and returns a binding only if all exist; otherwise
 * it throws with the first missing id's name.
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
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogEnableLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set only after bind has confirmed the view exists.
   */
  @NonNull
  public final MaterialButton btnAktifkan;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final AppCompatImageView ivMesjid;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * The constructor is private and bind is its only caller, so every argument has already passed
   * its null check.
   */
  private DialogEnableLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAktifkan, @NonNull MaterialButton btnLater,
      @NonNull AppCompatImageView ivMesjid, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAktifkan = btnAktifkan;
    this.btnLater = btnLater;
    this.ivMesjid = ivMesjid;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_enable_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error path after this block instead of reaching the return.
    missingId: {
      id = R.id.btn_aktifkan;
      MaterialButton btnAktifkan = ViewBindings.findChildViewById(rootView, id);
      if (btnAktifkan == null) {
        break missingId;
      }

      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogEnableLocationBinding((ConstraintLayout) rootView, btnAktifkan, btnLater,
          ivMesjid, tvMessage, tvTitle);
    }
    // id holds the failed lookup's value. For example, if btn_later is absent, the message ends
    // with that entry name, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
