/*
 * Binds the item_terjemah layout, exposing ivNomor, tvNomor and tvTranslasi under a
 * ConstraintLayout root. Inflation goes through inflate into bind, and bind can also be called on
 * a view inflated elsewhere. It checks the three ids in order and throws on the first one absent,
 * so a returned binding holds all three views.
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

public final class ItemTerjemahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Other bindings in this package also use the iv_nomor id. Lookups here search only under this
   * binding's root, so the same id in another layout does not interfere.
   */
  @NonNull
  public final AppCompatImageView ivNomor;

  @NonNull
  public final MaterialTextView tvNomor;

  @NonNull
  public final MaterialTextView tvTranslasi;

  private ItemTerjemahBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root captured when bind ran.
    return rootView;
  }

  @NonNull
  public static ItemTerjemahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerjemahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. When attachToParent is true, parent must not be
    // null, because addView below is called on it.
    View root = inflater.inflate(R.layout.item_terjemah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerjemahBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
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

      // All three lookups succeeded by this point; the cast still needs the root to be a
      // ConstraintLayout.
      return new ItemTerjemahBinding((ConstraintLayout) rootView, ivNomor, tvNomor, tvTranslasi);
    }
    // id names the failed lookup, for example "id.valvovan.app:id/tv_nomor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
