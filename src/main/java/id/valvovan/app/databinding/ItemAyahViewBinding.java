/*
 * Binds the item_ayah_view layout: a ConstraintLayout root whose fourteen children include
 * containers, two ConstraintLayout Groups, image views, text views and two plain divider views.
 * inflate creates the layout and passes its root to bind, and bind can also wrap a view tree
 * inflated elsewhere. bind looks up the children in declaration order and throws
 * NullPointerException naming the first missing id. When it succeeds, it returns a binding whose
 * fields are all non-null references into that one tree.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemAyahViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so the view with id cl_arabic must be a LinearLayout in the layout;
   * any other type throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout clArabic;

  @NonNull
  public final ConstraintLayout clAyah;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group groupBasmallah;

  @NonNull
  public final Group groupMarker;

  @NonNull
  public final ImageView ivEndMark;

  @NonNull
  public final ImageView ivLineMark;

  @NonNull
  public final AppCompatImageView ivNomor;

  @NonNull
  public final MaterialTextView tvAyah;

  @NonNull
  public final MaterialTextView tvAyahLatin;

  @NonNull
  public final MaterialTextView tvBasmallah;

  @NonNull
  public final MaterialTextView tvNomor;

  @NonNull
  public final MaterialTextView tvTranslasi;

  /**
   * Typed as a plain View because only generic View behaviour is exposed for these dividers.
   */
  @NonNull
  public final View viewBasmallahDivider;

  @NonNull
  public final View viewDivider;

  /**
   * Private so that instances come only from bind, which has checked every argument for null.
   */
  private ItemAyahViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clArabic,
      @NonNull ConstraintLayout clAyah, @NonNull Group groupBasmallah, @NonNull Group groupMarker,
      @NonNull ImageView ivEndMark, @NonNull ImageView ivLineMark,
      @NonNull AppCompatImageView ivNomor, @NonNull MaterialTextView tvAyah,
      @NonNull MaterialTextView tvAyahLatin, @NonNull MaterialTextView tvBasmallah,
      @NonNull MaterialTextView tvNomor, @NonNull MaterialTextView tvTranslasi,
      @NonNull View viewBasmallahDivider, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clArabic = clArabic;
    this.clAyah = clAyah;
    this.groupBasmallah = groupBasmallah;
    this.groupMarker = groupMarker;
    this.ivEndMark = ivEndMark;
    this.ivLineMark = ivLineMark;
    this.ivNomor = ivNomor;
    this.tvAyah = tvAyah;
    this.tvAyahLatin = tvAyahLatin;
    this.tvBasmallah = tvBasmallah;
    this.tvNomor = tvNomor;
    this.tvTranslasi = tvTranslasi;
    this.viewBasmallahDivider = viewBasmallahDivider;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAyahViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAyahViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the returned view is the layout root rather than parent; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_ayah_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAyahViewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up; a failed lookup breaks out of the labelled block with id
    // unchanged, so the message names that view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both cl_arabic and
      // view_divider absent, the exception names cl_arabic.
      id = R.id.cl_arabic;
      // findChildViewById returns null when no child has the id, and the assignment casts the
      // result to the declared type.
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

      id = R.id.group_marker;
      Group groupMarker = ViewBindings.findChildViewById(rootView, id);
      if (groupMarker == null) {
        break missingId;
      }

      id = R.id.iv_end_mark;
      ImageView ivEndMark = ViewBindings.findChildViewById(rootView, id);
      if (ivEndMark == null) {
        break missingId;
      }

      id = R.id.iv_line_mark;
      ImageView ivLineMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLineMark == null) {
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

      id = R.id.tv_ayah_latin;
      MaterialTextView tvAyahLatin = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahLatin == null) {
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

      // The cast requires the root to be a ConstraintLayout; a different root throws
      // ClassCastException after all lookups pass.
      return new ItemAyahViewBinding((ConstraintLayout) rootView, clArabic, clAyah, groupBasmallah,
          groupMarker, ivEndMark, ivLineMark, ivNomor, tvAyah, tvAyahLatin, tvBasmallah, tvNomor,
          tvTranslasi, viewBasmallahDivider, viewDivider);
    }
    // getResourceName converts the numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
