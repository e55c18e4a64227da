/*
 * Exposes the item_continue_reading_tafsir_dialog layout: a MaterialCardView root, an inner
 * ConstraintLayout and four MaterialTextViews. The root card is also published as cvIcon, so both
 * names refer to the same view object. inflate produces the tree and passes it to bind. bind
 * resolves the five children by ID in order and throws on the first one absent.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemContinueReadingTafsirDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind assigns both from the single root view.
   */
  @NonNull
  public final MaterialCardView cvIcon;

  /**
   * The child whose ID is root, which is a different view from rootView and from what getRoot
   * returns, despite the name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvAyat;

  @NonNull
  public final MaterialTextView tvNomorSurat;

  @NonNull
  public final MaterialTextView tvSurah;

  private ItemContinueReadingTafsirDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvIcon, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView tvAction, @NonNull MaterialTextView tvAyat,
      @NonNull MaterialTextView tvNomorSurat, @NonNull MaterialTextView tvSurah) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.root = root;
    this.tvAction = tvAction;
    this.tvAyat = tvAyat;
    this.tvNomorSurat = tvNomorSurat;
    this.tvSurah = tvSurah;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinueReadingTafsirDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContinueReadingTafsirDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated card, not the root field.
    View root = inflater.inflate(R.layout.item_continue_reading_tafsir_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContinueReadingTafsirDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even when every child is present.
      MaterialCardView cvIcon = (MaterialCardView) rootView;

      // Search order is root, tv_action, tv_ayat, tv_nomor_surat, tv_surah; with tv_ayat and
      // tv_surah both missing, the message names tv_ayat.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_action;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      // Casting rootView again yields the same reference already held in cvIcon.
      return new ItemContinueReadingTafsirDialogBinding((MaterialCardView) rootView, cvIcon, root,
          tvAction, tvAyat, tvNomorSurat, tvSurah);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
