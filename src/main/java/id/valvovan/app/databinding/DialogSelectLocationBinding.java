/*
 * Wraps the dialog_select_location layout, which has a ConstraintLayout root, one button and five
 * text views. inflate creates the layout and passes it to bind. bind looks up each child by id in
 * order and throws at the first one missing; otherwise it builds an object whose references never
 * change.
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

public final class DialogSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the private constructor; like the other view fields, it is read directly by
   * callers.
   */
  @NonNull
  public final MaterialButton btnAktifkan;

  @NonNull
  public final MaterialTextView tvKota;

  @NonNull
  public final MaterialTextView tvKotaTitle;

  @NonNull
  public final MaterialTextView tvProvinsi;

  @NonNull
  public final MaterialTextView tvProvinsiTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAktifkan, @NonNull MaterialTextView tvKota,
      @NonNull MaterialTextView tvKotaTitle, @NonNull MaterialTextView tvProvinsi,
      @NonNull MaterialTextView tvProvinsiTitle, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnAktifkan = btnAktifkan;
    this.tvKota = tvKota;
    this.tvKotaTitle = tvKotaTitle;
    this.tvProvinsi = tvProvinsi;
    this.tvProvinsiTitle = tvProvinsiTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated layout rather than the parent;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_select_location, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // The first failed lookup decides the error. For example, if btn_aktifkan and tv_kota are
      // found but tv_kota_title is not, id holds R.id.tv_kota_title when the block is left.
      id = R.id.btn_aktifkan;
      MaterialButton btnAktifkan = ViewBindings.findChildViewById(rootView, id);
      if (btnAktifkan == null) {
        break missingId;
      }

      id = R.id.tv_kota;
      // The declared MaterialTextView type is enforced here, so a view of another class under this
      // id throws ClassCastException.
      MaterialTextView tvKota = ViewBindings.findChildViewById(rootView, id);
      if (tvKota == null) {
        break missingId;
      }

      id = R.id.tv_kota_title;
      MaterialTextView tvKotaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKotaTitle == null) {
        break missingId;
      }

      id = R.id.tv_provinsi;
      MaterialTextView tvProvinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinsi == null) {
        break missingId;
      }

      id = R.id.tv_provinsi_title;
      MaterialTextView tvProvinsiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinsiTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Five MaterialTextView arguments are matched by position alone, so this order must follow
      // the constructor. The root is cast only after all six children were found.
      return new DialogSelectLocationBinding((ConstraintLayout) rootView, btnAktifkan, tvKota,
          tvKotaTitle, tvProvinsi, tvProvinsiTitle, tvTitle);
    }
    // Converts id to its full resource name so the message names the missing view instead of
    // giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
