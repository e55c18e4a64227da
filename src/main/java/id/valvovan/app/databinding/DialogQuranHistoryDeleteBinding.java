/*
 * Wraps the dialog_quran_history_delete layout, which holds two buttons, one image view and three
 * text views under a ConstraintLayout root. inflate creates the layout and hands it to bind. bind
 * finds each child by id in order and throws on the first one absent; otherwise it builds an
 * object whose references stay fixed.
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

public final class DialogQuranHistoryDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBatal and btnHapus are separate views of the same type; each is tied to its field only by
   * the id it was found under in bind.
   */
  @NonNull
  public final MaterialButton btnBatal;

  @NonNull
  public final MaterialButton btnHapus;

  @NonNull
  public final AppCompatImageView ivMesjid;

  @NonNull
  public final MaterialTextView tvDetail;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogQuranHistoryDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBatal, @NonNull MaterialButton btnHapus,
      @NonNull AppCompatImageView ivMesjid, @NonNull MaterialTextView tvDetail,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnBatal = btnBatal;
    this.btnHapus = btnHapus;
    this.ivMesjid = ivMesjid;
    this.tvDetail = tvDetail;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuranHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuranHistoryDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; attaching, when asked for,
    // is the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_quran_history_delete, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuranHistoryDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.btn_batal;
      // AndroidX ViewBindings.findChildViewById searches the views below rootView and does not
      // match rootView itself.
      MaterialButton btnBatal = ViewBindings.findChildViewById(rootView, id);
      if (btnBatal == null) {
        break missingId;
      }

      id = R.id.btn_hapus;
      MaterialButton btnHapus = ViewBindings.findChildViewById(rootView, id);
      if (btnHapus == null) {
        break missingId;
      }

      id = R.id.iv_mesjid;
      // The declared AppCompatImageView type is enforced here, so a view of another class under
      // this id throws ClassCastException.
      AppCompatImageView ivMesjid = ViewBindings.findChildViewById(rootView, id);
      if (ivMesjid == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      MaterialTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      // The root cast comes last, so a root that is not a ConstraintLayout is detected only after
      // every child was found.
      return new DialogQuranHistoryDeleteBinding((ConstraintLayout) rootView, btnBatal, btnHapus,
          ivMesjid, tvDetail, tvMessage, tvTitle);
    }
    // For example, with every child present except tv_title, id is R.id.tv_title and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
