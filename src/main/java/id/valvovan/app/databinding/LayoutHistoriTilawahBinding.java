/*
 * Binds the layout_histori_tilawah view tree, exposing its ConstraintLayout root and three
 * required text views as fields. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up the three views by ID in order and throws a NullPointerException naming
 * the first one it cannot find, so an instance never holds a null field.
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

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutHistoriTilawahBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so a tree with another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvAyat;

  @NonNull
  public final MaterialTextView tvNomorSurat;

  @NonNull
  public final MaterialTextView tvSurah;

  /**
   * Private; only bind calls it, after checking all three views for null.
   */
  private LayoutHistoriTilawahBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvAyat, @NonNull MaterialTextView tvNomorSurat,
      @NonNull MaterialTextView tvSurah) {
    this.rootView = rootView;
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
  public static LayoutHistoriTilawahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutHistoriTilawahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent; that root is
    // added by hand below and then bound.
    View root = inflater.inflate(R.layout.layout_histori_tilawah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoriTilawahBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id holding the
    // ID that was not found.
    missingId: {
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

      return new LayoutHistoriTilawahBinding((ConstraintLayout) rootView, tvAyat, tvNomorSurat,
          tvSurah);
    }
    // For example, if tv_surah is absent, id is R.id.tv_surah, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
