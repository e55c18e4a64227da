/*
 * Wraps the item_surah_player layout, holding an ImageView and three text views as final fields.
 * inflate creates the layout unattached unless asked otherwise and hands the root to bind. bind
 * looks up the four IDs in order and builds the binding only when all are found; a missing ID
 * raises an exception carrying its resource name.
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

public final class ItemSurahPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MaterialTextView tvAyat;

  @NonNull
  public final MaterialTextView tvNomorSurat;

  @NonNull
  public final MaterialTextView tvSurah;

  private ItemSurahPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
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
  public static ItemSurahPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurahPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result as the layout root, which bind needs; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_surah_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurahPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path below reports exactly the ID that broke the
    // block.
    missingId: {
      id = R.id.iv_more;
      // ivMore is typed as a plain ImageView, so any ImageView subclass carrying this ID matches.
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

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four views
      // were found.
      return new ItemSurahPlayerBinding((ConstraintLayout) rootView, ivMore, tvAyat, tvNomorSurat,
          tvSurah);
    }
    // For example, a missing tv_nomor_surat stops the lookups there, and the message names that ID
    // while tv_surah stays unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
