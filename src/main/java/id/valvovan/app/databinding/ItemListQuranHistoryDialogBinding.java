/*
 * Keeps typed references for the item_list_quran_history_dialog layout: a MaterialCardView root,
 * an icon image, a ConstraintLayout child with id root, and three text views. Instances come from
 * the inflate overloads, which delegate to bind, or from bind called on an existing view. Each
 * reference is looked up once and kept in a final field.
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

public final class ItemListQuranHistoryDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView and getRoot(). bind assigns it from the root with a cast, not from a
   * findChildViewById lookup.
   */
  @NonNull
  public final MaterialCardView cvIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Despite the name, this is a child ConstraintLayout with id R.id.root. getRoot() returns the
   * outer card instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvListSurat;

  @NonNull
  public final MaterialTextView tvTitle;

  private ItemListQuranHistoryDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout root, @NonNull MaterialTextView tvAction,
      @NonNull MaterialTextView tvListSurat, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvAction = tvAction;
    this.tvListSurat = tvListSurat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListQuranHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListQuranHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the card layout params
    // derived from the parent without adding it. The separate addView does the attaching, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_quran_history_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListQuranHistoryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      MaterialCardView cvIcon = (MaterialCardView) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // tv_action is checked after root and before tv_list_surat. If root is present but tv_action
      // and tv_title are both missing, the exception names tv_action.
      id = R.id.tv_action;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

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

      return new ItemListQuranHistoryDialogBinding((MaterialCardView) rootView, cvIcon, ivIcon,
          root, tvAction, tvListSurat, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
