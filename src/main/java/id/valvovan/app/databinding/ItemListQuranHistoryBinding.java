/*
 * Keeps typed references to the views of the item_list_quran_history layout, whose root is a
 * MaterialCardView. The two inflate methods inflate the layout and then call bind, and bind can
 * also be called directly on an inflated view. bind checks five child ids in a fixed order and
 * throws on the first one absent. The cvIcon field and getRoot() are the same object, while the
 * field named root is a separate ConstraintLayout child found by id.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemListQuranHistoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Set from the root view itself rather than from a child lookup, so this is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * A ConstraintLayout inside the card, found by R.id.root. It is not the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView tvListSurat;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemListQuranHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivNext, @NonNull ConstraintLayout root,
      @NonNull MaterialTextView tvListSurat, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.root = root;
    this.tvListSurat = tvListSurat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListQuranHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListQuranHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_quran_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListQuranHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a MaterialCardView throws
      // ClassCastException rather than the missing-view exception.
      MaterialCardView cvIcon = (MaterialCardView) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. With both tv_list_surat and tv_title absent,
      // the message names tv_list_surat.
      id = R.id.tv_list_surat;
      MaterialTextView tvListSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvListSurat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemListQuranHistoryBinding((MaterialCardView) rootView, cvIcon, ivIcon, ivNext,
          root, tvListSurat, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
