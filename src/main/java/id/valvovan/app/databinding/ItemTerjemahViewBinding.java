/*
 * Binds the item_terjemah_view layout, which has ten child views under a ConstraintLayout root:
 * two images, six text views and two plain Views. The inflate overloads create the layout and pass
 * it to bind. bind resolves the ten ids in a fixed order, stops at the first one absent and throws
 * NullPointerException with that view's resource name. Only a full set of successful lookups
 * reaches the private constructor, so each public field is non-null once a binding exists.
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

public final class ItemTerjemahViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGrup;

  @NonNull
  public final AppCompatImageView ivNomor;

  @NonNull
  public final MaterialTextView tvAyahLatin;

  /**
   * tvGrupBottom, tvGrupMid and tvGrupTop are three separate views, each found by its own id; bind
   * checks bottom, then mid, then top.
   */
  @NonNull
  public final MaterialTextView tvGrupBottom;

  @NonNull
  public final MaterialTextView tvGrupMid;

  @NonNull
  public final MaterialTextView tvGrupTop;

  @NonNull
  public final MaterialTextView tvNomor;

  @NonNull
  public final MaterialTextView tvTranslasi;

  @NonNull
  public final View viewDivider;

  /**
   * A plain View like viewDivider. bind checks it last, so it is reported only when every other
   * child was found.
   */
  @NonNull
  public final View viewHelper;

  /**
   * Arguments come in the same order that bind looks them up, after rootView.
   */
  private ItemTerjemahViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGrup, @NonNull AppCompatImageView ivNomor,
      @NonNull MaterialTextView tvAyahLatin, @NonNull MaterialTextView tvGrupBottom,
      @NonNull MaterialTextView tvGrupMid, @NonNull MaterialTextView tvGrupTop,
      @NonNull MaterialTextView tvNomor, @NonNull MaterialTextView tvTranslasi,
      @NonNull View viewDivider, @NonNull View viewHelper) {
    this.rootView = rootView;
    this.ivGrup = ivGrup;
    this.ivNomor = ivNomor;
    this.tvAyahLatin = tvAyahLatin;
    this.tvGrupBottom = tvGrupBottom;
    this.tvGrupMid = tvGrupMid;
    this.tvGrupTop = tvGrupTop;
    this.tvNomor = tvNomor;
    this.tvTranslasi = tvTranslasi;
    this.viewDivider = viewDivider;
    this.viewHelper = viewHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, with no new inflation.
    return rootView;
  }

  @NonNull
  public static ItemTerjemahViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTerjemahViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; adding it to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.item_terjemah_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTerjemahViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Order matters for error reporting: if iv_nomor and view_helper are both missing, bind
      // breaks at iv_nomor and the message names only iv_nomor.
      id = R.id.iv_grup;
      AppCompatImageView ivGrup = ViewBindings.findChildViewById(rootView, id);
      if (ivGrup == null) {
        break missingId;
      }

      id = R.id.iv_nomor;
      AppCompatImageView ivNomor = ViewBindings.findChildViewById(rootView, id);
      if (ivNomor == null) {
        break missingId;
      }

      id = R.id.tv_ayah_latin;
      MaterialTextView tvAyahLatin = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahLatin == null) {
        break missingId;
      }

      id = R.id.tv_grup_bottom;
      MaterialTextView tvGrupBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGrupBottom == null) {
        break missingId;
      }

      id = R.id.tv_grup_mid;
      MaterialTextView tvGrupMid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrupMid == null) {
        break missingId;
      }

      id = R.id.tv_grup_top;
      MaterialTextView tvGrupTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGrupTop == null) {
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

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_helper;
      View viewHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewHelper == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even after all ten
      // lookups have passed.
      return new ItemTerjemahViewBinding((ConstraintLayout) rootView, ivGrup, ivNomor, tvAyahLatin,
          tvGrupBottom, tvGrupMid, tvGrupTop, tvNomor, tvTranslasi, viewDivider, viewHelper);
    }
    // Builds a message such as "Missing required view with ID:
    // id.valvovan.app:id/view_helper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
