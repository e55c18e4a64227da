/*
 * Wraps the item_surah_view layout: three header images and three text views become final fields
 * once bind has found all of them. inflate creates the layout and delegates to bind, and a caller
 * holding an inflated root can call bind directly. Lookups run in a fixed order and the first
 * missing ID ends them with an exception naming it, so no binding is ever built with a missing
 * view.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemSurahViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftHeader;

  @NonNull
  public final AppCompatImageView ivMidHeader;

  @NonNull
  public final AppCompatImageView ivRightHeader;

  /**
   * Declared as a plain TextView, unlike the other two text fields, so the layout may use any
   * TextView subclass for this ID.
   */
  @NonNull
  public final TextView tvAyahTitle;

  @NonNull
  public final MaterialTextView tvLocationTitle;

  @NonNull
  public final MaterialTextView tvSurahTitle;

  private ItemSurahViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLeftHeader, @NonNull AppCompatImageView ivMidHeader,
      @NonNull AppCompatImageView ivRightHeader, @NonNull TextView tvAyahTitle,
      @NonNull MaterialTextView tvLocationTitle, @NonNull MaterialTextView tvSurahTitle) {
    this.rootView = rootView;
    this.ivLeftHeader = ivLeftHeader;
    this.ivMidHeader = ivMidHeader;
    this.ivRightHeader = ivRightHeader;
    this.tvAyahTitle = tvAyahTitle;
    this.tvLocationTitle = tvLocationTitle;
    this.tvSurahTitle = tvSurahTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurahViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root still has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurahViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root bind expects; the parent
    // only lends layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_surah_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurahViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_left_header;
      AppCompatImageView ivLeftHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftHeader == null) {
        break missingId;
      }

      id = R.id.iv_mid_header;
      AppCompatImageView ivMidHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivMidHeader == null) {
        break missingId;
      }

      id = R.id.iv_right_header;
      AppCompatImageView ivRightHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRightHeader == null) {
        break missingId;
      }

      id = R.id.tv_ayah_title;
      // findChildViewById casts to the assigned type, so a view with this ID that is not a
      // TextView throws ClassCastException at this assignment.
      TextView tvAyahTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      MaterialTextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_surah_title;
      MaterialTextView tvSurahTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSurahTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemSurahViewBinding((ConstraintLayout) rootView, ivLeftHeader, ivMidHeader,
          ivRightHeader, tvAyahTitle, tvLocationTitle, tvSurahTitle);
    }
    // For example, if iv_mid_header is missing, id stays R.id.iv_mid_header and the message names
    // it; the four later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
