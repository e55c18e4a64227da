/*
 * Wraps the dialog_select_ayah layout, which has a ConstraintLayout root, one button, one image
 * view, eight text views and one plain view. Either inflate overload creates the layout and passes
 * it to bind. bind finds the eleven children by id in a fixed order and builds the object only
 * when all are present. On the first absent id, bind throws with that id's resource name. The
 * instance keeps only these references, and they never change.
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

public final class DialogSelectAyahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final AppCompatImageView ivBgSurah;

  @NonNull
  public final MaterialTextView tvCopy;

  @NonNull
  public final MaterialTextView tvHapusTanda;

  @NonNull
  public final MaterialTextView tvMenujuAyat;

  @NonNull
  public final MaterialTextView tvMenujuTafsir;

  @NonNull
  public final MaterialTextView tvPlay;

  @NonNull
  public final MaterialTextView tvSave;

  @NonNull
  public final MaterialTextView tvShare;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies bind, and callers get
   * only View methods on it without casting.
   */
  @NonNull
  public final View viewGuide;

  /**
   * Private, so instances come only from bind after all eleven lookups succeed.
   */
  private DialogSelectAyahBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull AppCompatImageView ivBgSurah,
      @NonNull MaterialTextView tvCopy, @NonNull MaterialTextView tvHapusTanda,
      @NonNull MaterialTextView tvMenujuAyat, @NonNull MaterialTextView tvMenujuTafsir,
      @NonNull MaterialTextView tvPlay, @NonNull MaterialTextView tvSave,
      @NonNull MaterialTextView tvShare, @NonNull MaterialTextView tvTitle,
      @NonNull View viewGuide) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBgSurah = ivBgSurah;
    this.tvCopy = tvCopy;
    this.tvHapusTanda = tvHapusTanda;
    this.tvMenujuAyat = tvMenujuAyat;
    this.tvMenujuTafsir = tvMenujuTafsir;
    this.tvPlay = tvPlay;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAyahBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAyahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_select_ayah, parent, false);
    // If attachToParent is true, parent must not be null, or the next line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root stays added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectAyahBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Order matters for the error: the first id that fails here is the one reported. For
      // example, if btn_close and iv_bg_surah are found but tv_copy is not, the message names
      // R.id.tv_copy.
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_bg_surah;
      // The declared AppCompatImageView type is checked at this assignment, so a view of another
      // class here throws ClassCastException rather than the missing-view error.
      AppCompatImageView ivBgSurah = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSurah == null) {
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

      id = R.id.tv_menuju_tafsir;
      MaterialTextView tvMenujuTafsir = ViewBindings.findChildViewById(rootView, id);
      if (tvMenujuTafsir == null) {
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

      id = R.id.view_guide;
      // Because the variable is a plain View, no class check can fail for this child; only its
      // absence stops bind.
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // Eight MaterialTextView arguments follow each other and are matched by position only, so
      // this order must track the constructor's parameter order. The cast of rootView is reached
      // only after all eleven lookups pass.
      return new DialogSelectAyahBinding((ConstraintLayout) rootView, btnClose, ivBgSurah, tvCopy,
          tvHapusTanda, tvMenujuAyat, tvMenujuTafsir, tvPlay, tvSave, tvShare, tvTitle, viewGuide);
    }
    // Reached only by a break, so id holds the first missing child's id; it is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case is reported as NullPointerException, not as a resource or state
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
