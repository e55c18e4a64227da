/*
 * Gives typed access to the seven children of the dialog_ayat_navigasi layout, two MaterialButtons
 * and five MaterialTextViews, under a ConstraintLayout root. Both inflate overloads load that
 * layout and end in bind, which resolves each child id one by one below the root and returns a
 * binding only when all seven exist. A missing child stops the search at once and raises a
 * NullPointerException naming that child's resource, so callers never receive a binding with null
 * fields.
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

public final class DialogAyatNavigasiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBatal;

  @NonNull
  public final MaterialButton btnPilih;

  @NonNull
  public final MaterialTextView tvAyahTitle;

  @NonNull
  public final MaterialTextView tvAyat;

  @NonNull
  public final MaterialTextView tvSurat;

  @NonNull
  public final MaterialTextView tvSuratTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogAyatNavigasiBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBatal, @NonNull MaterialButton btnPilih,
      @NonNull MaterialTextView tvAyahTitle, @NonNull MaterialTextView tvAyat,
      @NonNull MaterialTextView tvSurat, @NonNull MaterialTextView tvSuratTitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnBatal = btnBatal;
    this.btnPilih = btnPilih;
    this.tvAyahTitle = tvAyahTitle;
    this.tvAyat = tvAyat;
    this.tvSurat = tvSurat;
    this.tvSuratTitle = tvSuratTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAyatNavigasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAyatNavigasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it for layout params only; attaching happens through
    // addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_ayat_navigasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAyatNavigasiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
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

      id = R.id.tv_ayah_title;
      MaterialTextView tvAyahTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahTitle == null) {
        break missingId;
      }

      id = R.id.tv_ayat;
      MaterialTextView tvAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvAyat == null) {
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

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException follows the successful lookups.
      return new DialogAyatNavigasiBinding((ConstraintLayout) rootView, btnBatal, btnPilih,
          tvAyahTitle, tvAyat, tvSurat, tvSuratTitle, tvTitle);
    }
    // For example, if tv_ayat is absent while btn_batal, btn_pilih and tv_ayah_title exist, id
    // holds R.id.tv_ayat when control lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
