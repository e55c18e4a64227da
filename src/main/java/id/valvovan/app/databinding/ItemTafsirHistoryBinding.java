/*
 * Binds the item_tafsir_history layout to typed fields: ivNext, three text views, and root.
 * inflate builds the layout and hands it to bind, which looks up the four children in order and
 * throws on the first missing one. The root itself needs no lookup, because it is the view passed
 * in.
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

public final class ItemTafsirHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * The same object as rootView: bind casts the view it was given rather than looking one up, so
   * root and getRoot() return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView tvListSurat;

  @NonNull
  public final MaterialTextView tvNomorSurat;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemTafsirHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView tvListSurat, @NonNull MaterialTextView tvNomorSurat,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.root = root;
    this.tvListSurat = tvListSurat;
    this.tvNomorSurat = tvNomorSurat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTafsirHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTafsirHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params. Attaching stays false, so
    // the returned view is this layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_tafsir_history, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTafsirHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The root comes from the argument itself, so this step has no null check and cannot break
      // out. A root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_list_surat;
      MaterialTextView tvListSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvListSurat == null) {
        break missingId;
      }

      id = R.id.tv_nomor_surat;
      MaterialTextView tvNomorSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorSurat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and both casts give the same object as root.
      return new ItemTafsirHistoryBinding((ConstraintLayout) rootView, ivNext, root, tvListSurat,
          tvNomorSurat, tvTitle);
    }
    // Names the first missing view in lookup order, for example "id.valvovan.app:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
