/*
 * Holds typed references to the fourteen views of the dialog_page_navigasi layout that code needs
 * to reach, plus its ConstraintLayout root. inflate builds the layout from resources and passes
 * the new tree to bind, and bind can also be called on a tree inflated some other way. bind
 * resolves every view by id before the constructor runs, so no field of a built instance is null.
 * The first id that cannot be found ends the attempt with an exception naming it.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogPageNavigasiBinding implements ViewBinding {
  /**
   * Top of the tree; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBatal;

  @NonNull
  public final MaterialButton btnPilih;

  /**
   * A nested ConstraintLayout inside the root, found by id like the other views; it is a separate
   * object from rootView.
   */
  @NonNull
  public final ConstraintLayout clSelector;

  /**
   * groupAyat and groupNonayat are ConstraintLayout Groups. Changing a Group's visibility changes
   * the visibility of every view it references, so each set can be switched as a unit.
   */
  @NonNull
  public final Group groupAyat;

  @NonNull
  public final Group groupNonayat;

  @NonNull
  public final MaterialTextView tvAyat;

  @NonNull
  public final MaterialTextView tvAyatTitle;

  @NonNull
  public final MaterialTextView tvNonayat;

  @NonNull
  public final MaterialTextView tvNonayatTitle;

  @NonNull
  public final MaterialTextView tvSurat;

  @NonNull
  public final MaterialTextView tvSuratTitle;

  @NonNull
  public final MaterialTextView tvTampilan;

  @NonNull
  public final MaterialTextView tvTampilanTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private: the only caller is bind, after it has checked every argument.
   */
  private DialogPageNavigasiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBatal, @NonNull MaterialButton btnPilih,
      @NonNull ConstraintLayout clSelector, @NonNull Group groupAyat, @NonNull Group groupNonayat,
      @NonNull MaterialTextView tvAyat, @NonNull MaterialTextView tvAyatTitle,
      @NonNull MaterialTextView tvNonayat, @NonNull MaterialTextView tvNonayatTitle,
      @NonNull MaterialTextView tvSurat, @NonNull MaterialTextView tvSuratTitle,
      @NonNull MaterialTextView tvTampilan, @NonNull MaterialTextView tvTampilanTitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnBatal = btnBatal;
    this.btnPilih = btnPilih;
    this.clSelector = clSelector;
    this.groupAyat = groupAyat;
    this.groupNonayat = groupNonayat;
    this.tvAyat = tvAyat;
    this.tvAyatTitle = tvAyatTitle;
    this.tvNonayat = tvNonayat;
    this.tvNonayatTitle = tvNonayatTitle;
    this.tvSurat = tvSurat;
    this.tvSuratTitle = tvSuratTitle;
    this.tvTampilan = tvTampilan;
    this.tvTampilanTitle = tvTampilanTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageNavigasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageNavigasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only provides layout params, and
    // attaching happens in the next step with addView, so the same path serves both cases.
    View root = inflater.inflate(R.layout.dialog_page_navigasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the same lookups apply whether or not the root now has a
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogPageNavigasiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and drops into the error path, where id still
    // holds the id that was not found.
    missingId: {
      // Lookups follow the id names alphabetically. If btn_pilih and tv_title were both missing,
      // btn_pilih would be checked first and would be the one reported.
      id = R.id.btn_batal;
      MaterialButton btnBatal = ViewBindings.findChildViewById(rootView, id);
      if (btnBatal == null) {
        break missingId;
      }

      id = R.id.btn_pilih;
      MaterialButton btnPilih = ViewBindings.findChildViewById(rootView, id);
      if (btnPilih == null) {
        break missingId;
      }

      id = R.id.cl_selector;
      ConstraintLayout clSelector = ViewBindings.findChildViewById(rootView, id);
      if (clSelector == null) {
        break missingId;
      }

      id = R.id.group_ayat;
      Group groupAyat = ViewBindings.findChildViewById(rootView, id);
      if (groupAyat == null) {
        break missingId;
      }

      id = R.id.group_nonayat;
      Group groupNonayat = ViewBindings.findChildViewById(rootView, id);
      if (groupNonayat == null) {
        break missingId;
      }

      id = R.id.tv_ayat;
      MaterialTextView tvAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvAyat == null) {
        break missingId;
      }

      id = R.id.tv_ayat_title;
      MaterialTextView tvAyatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatTitle == null) {
        break missingId;
      }

      id = R.id.tv_nonayat;
      MaterialTextView tvNonayat = ViewBindings.findChildViewById(rootView, id);
      if (tvNonayat == null) {
        break missingId;
      }

      id = R.id.tv_nonayat_title;
      MaterialTextView tvNonayatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNonayatTitle == null) {
        break missingId;
      }

      id = R.id.tv_surat;
      MaterialTextView tvSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvSurat == null) {
        break missingId;
      }

      id = R.id.tv_surat_title;
      MaterialTextView tvSuratTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuratTitle == null) {
        break missingId;
      }

      id = R.id.tv_tampilan;
      MaterialTextView tvTampilan = ViewBindings.findChildViewById(rootView, id);
      if (tvTampilan == null) {
        break missingId;
      }

      id = R.id.tv_tampilan_title;
      MaterialTextView tvTampilanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTampilanTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose top element is some other type
      // fails here with ClassCastException.
      return new DialogPageNavigasiBinding((ConstraintLayout) rootView, btnBatal, btnPilih,
          clSelector, groupAyat, groupNonayat, tvAyat, tvAyatTitle, tvNonayat, tvNonayatTitle,
          tvSurat, tvSuratTitle, tvTampilan, tvTampilanTitle, tvTitle);
    }
    // getResourceName gives the id in its package:type/entry form, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying that name rather than a null return, so
    // callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
