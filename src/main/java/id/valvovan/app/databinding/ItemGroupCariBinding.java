/*
 * Exposes the item_group_cari layout: a ConstraintLayout root with an ImageView and three
 * MaterialTextViews. inflate creates the row and hands it to bind, which resolves iv_more,
 * tv_ayat, tv_nomor_surat and tv_surah by ID in that order. It returns a binding only if all four
 * are found; otherwise it throws naming the first one missing.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemGroupCariBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform ImageView, so any ImageView subclass in the layout satisfies it.
   */
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MaterialTextView tvAyat;

  @NonNull
  public final MaterialTextView tvNomorSurat;

  @NonNull
  public final MaterialTextView tvSurah;

  private ItemGroupCariBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull MaterialTextView tvAyat, @NonNull MaterialTextView tvNomorSurat,
      @NonNull MaterialTextView tvSurah) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvAyat = tvAyat;
    this.tvNomorSurat = tvNomorSurat;
    this.tvSurah = tvSurah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupCariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupCariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_cari, parent, false);
    // Requires a non-null parent when attachToParent is true; with false, the caller attaches
    // getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupCariBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_more;
      // If iv_more is missing, none of the text views are looked up and the error names iv_more.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_ayat;
      MaterialTextView tvAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvAyat == null) {
        break missingId;
      }

      id = R.id.tv_nomor_surat;
      MaterialTextView tvNomorSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorSurat == null) {
        break missingId;
      }

      id = R.id.tv_surah;
      MaterialTextView tvSurah = ViewBindings.findChildViewById(rootView, id);
      if (tvSurah == null) {
        break missingId;
      }

      // The returned binding holds the same view objects that were found, so later changes through
      // its fields alter the inflated row directly.
      return new ItemGroupCariBinding((ConstraintLayout) rootView, ivMore, tvAyat, tvNomorSurat,
          tvSurah);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, and its message carries
    // the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
