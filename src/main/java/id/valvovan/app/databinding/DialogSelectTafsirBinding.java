/*
 * Turns the dialog_select_tafsir layout into a typed holder of its views. The holder gives access
 * to a close button, a title and seven text items. inflate creates the tree from the layout
 * resource and calls bind. bind resolves each view by id below the given root and fails on the
 * first one it cannot find. The resulting object only holds references: listeners and text are set
 * by whoever uses the public final fields.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogSelectTafsirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialTextView tvCopy;

  @NonNull
  public final MaterialTextView tvHapusTanda;

  @NonNull
  public final MaterialTextView tvMenujuAyat;

  @NonNull
  public final MaterialTextView tvParahraph;

  @NonNull
  public final MaterialTextView tvPlay;

  @NonNull
  public final MaterialTextView tvSave;

  @NonNull
  public final MaterialTextView tvShare;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null. This is
   * what lets all fields be marked NonNull.
   */
  private DialogSelectTafsirBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialTextView tvCopy,
      @NonNull MaterialTextView tvHapusTanda, @NonNull MaterialTextView tvMenujuAyat,
      @NonNull MaterialTextView tvParahraph, @NonNull MaterialTextView tvPlay,
      @NonNull MaterialTextView tvSave, @NonNull MaterialTextView tvShare,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCopy = tvCopy;
    this.tvHapusTanda = tvHapusTanda;
    this.tvMenujuAyat = tvMenujuAyat;
    this.tvParahraph = tvParahraph;
    this.tvPlay = tvPlay;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent, which therefore gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to compute layout params; attachment happens in the
    // next step and only when requested. A true attachToParent needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_select_tafsir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTafsirBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. The normal
    // path leaves the method through the return at the end of the block.
    missingId: {
      id = R.id.btn_close;
      // A null result means the layout has no view with this id below rootView. That ends the
      // block with id still naming this view.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      MaterialTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_hapus_tanda;
      MaterialTextView tvHapusTanda = ViewBindings.findChildViewById(rootView, id);
      if (tvHapusTanda == null) {
        break missingId;
      }

      id = R.id.tv_menuju_ayat;
      MaterialTextView tvMenujuAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvMenujuAyat == null) {
        break missingId;
      }

      id = R.id.tv_parahraph;
      MaterialTextView tvParahraph = ViewBindings.findChildViewById(rootView, id);
      if (tvParahraph == null) {
        break missingId;
      }

      id = R.id.tv_play;
      MaterialTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_save;
      MaterialTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MaterialTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so no field is ever null.
      return new DialogSelectTafsirBinding((ConstraintLayout) rootView, btnClose, tvCopy,
          tvHapusTanda, tvMenujuAyat, tvParahraph, tvPlay, tvSave, tvShare, tvTitle);
    }
    // The int id left from the last lookup is turned into its resource name. If, say, tv_play is
    // absent, the message names tv_play and none of the later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
