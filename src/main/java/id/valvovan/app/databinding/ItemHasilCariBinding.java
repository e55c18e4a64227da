/*
 * Holds typed references to the image view and two text views of the item_hasil_cari layout, under
 * a ConstraintLayout root. Callers get an instance in one of two ways: through either inflate
 * method, both of which end in bind, or by calling bind on a view they already inflated. bind
 * looks each child up once and keeps the references in final fields for the life of the object.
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

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemHasilCariBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNomor;

  @NonNull
  public final MaterialTextView tvNomor;

  @NonNull
  public final MaterialTextView tvTranslasi;

  private ItemHasilCariBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNomor, @NonNull MaterialTextView tvNomor,
      @NonNull MaterialTextView tvTranslasi) {
    this.rootView = rootView;
    this.ivNomor = ivNomor;
    this.tvNomor = tvNomor;
    this.tvTranslasi = tvTranslasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasilCariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHasilCariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so passing attachToParent as true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.item_hasil_cari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasilCariBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_nomor;
      AppCompatImageView ivNomor = ViewBindings.findChildViewById(rootView, id);
      if (ivNomor == null) {
        break missingId;
      }

      id = R.id.tv_nomor;
      MaterialTextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      id = R.id.tv_translasi;
      MaterialTextView tvTranslasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslasi == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all three children were found.
      return new ItemHasilCariBinding((ConstraintLayout) rootView, ivNomor, tvNomor, tvTranslasi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_nomor gives "Missing required view with ID:
    // id.valvovan.app:id/tv_nomor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
