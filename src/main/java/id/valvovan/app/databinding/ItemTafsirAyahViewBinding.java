/*
 * Binds the views of the item_tafsir_ayah_view layout to typed fields, so callers reach them
 * without repeated lookups. Callers either use one of the inflate overloads, which both end in
 * bind, or pass an already inflated root to bind directly. bind looks up ten child views by id in
 * a fixed order and stops at the first one that is absent. Only when all ten are found does it
 * call the private constructor, so every public field of a returned instance is non-null.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemTafsirAyahViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clArabic;

  @NonNull
  public final ConstraintLayout clAyah;

  /**
   * Group is a ConstraintLayout helper, so changing its visibility also changes the views it lists
   * in the layout.
   */
  @NonNull
  public final Group groupBasmallah;

  @NonNull
  public final AppCompatImageView ivNomor;

  @NonNull
  public final MaterialTextView tvAyah;

  @NonNull
  public final MaterialTextView tvBasmallah;

  @NonNull
  public final MaterialTextView tvNomor;

  @NonNull
  public final MaterialTextView tvTranslasi;

  @NonNull
  public final View viewBasmallahDivider;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ItemTafsirAyahViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clArabic, @NonNull ConstraintLayout clAyah,
      @NonNull Group groupBasmallah, @NonNull AppCompatImageView ivNomor,
      @NonNull MaterialTextView tvAyah, @NonNull MaterialTextView tvBasmallah,
      @NonNull MaterialTextView tvNomor, @NonNull MaterialTextView tvTranslasi,
      @NonNull View viewBasmallahDivider, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clArabic = clArabic;
    this.clAyah = clAyah;
    this.groupBasmallah = groupBasmallah;
    this.ivNomor = ivNomor;
    this.tvAyah = tvAyah;
    this.tvBasmallah = tvBasmallah;
    this.tvNomor = tvNomor;
    this.tvTranslasi = tvTranslasi;
    this.viewBasmallahDivider = viewBasmallahDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call and does not inflate again.
    return rootView;
  }

  @NonNull
  public static ItemTafsirAyahViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTafsirAyahViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens just below, so bind always gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_tafsir_ayah_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTafsirAyahViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing view is reported: if cl_arabic and
      // tv_ayah are both absent, the message names cl_arabic.
      id = R.id.cl_arabic;
      LinearLayout clArabic = ViewBindings.findChildViewById(rootView, id);
      if (clArabic == null) {
        break missingId;
      }

      id = R.id.cl_ayah;
      ConstraintLayout clAyah = ViewBindings.findChildViewById(rootView, id);
      if (clAyah == null) {
        break missingId;
      }

      id = R.id.group_basmallah;
      Group groupBasmallah = ViewBindings.findChildViewById(rootView, id);
      if (groupBasmallah == null) {
        break missingId;
      }

      id = R.id.iv_nomor;
      AppCompatImageView ivNomor = ViewBindings.findChildViewById(rootView, id);
      if (ivNomor == null) {
        break missingId;
      }

      id = R.id.tv_ayah;
      MaterialTextView tvAyah = ViewBindings.findChildViewById(rootView, id);
      if (tvAyah == null) {
        break missingId;
      }

      id = R.id.tv_basmallah;
      MaterialTextView tvBasmallah = ViewBindings.findChildViewById(rootView, id);
      if (tvBasmallah == null) {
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

      id = R.id.view_basmallah_divider;
      View viewBasmallahDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBasmallahDivider == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // ten children were found.
      return new ItemTafsirAyahViewBinding((ConstraintLayout) rootView, clArabic, clAyah,
          groupBasmallah, ivNomor, tvAyah, tvBasmallah, tvNomor, tvTranslasi, viewBasmallahDivider,
          viewDivider);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // "id.valvovan.app:id/tv_ayah".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
