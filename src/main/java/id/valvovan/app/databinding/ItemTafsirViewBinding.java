/*
 * Binds the item_tafsir_view layout's two child views, tvTafsir and viewGuide, plus its
 * ConstraintLayout root. Both inflate overloads finish in bind, which looks up tv_tafsir and then
 * view_guide. It throws NullPointerException naming the first view not found, so a returned
 * instance never holds a null field.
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

public final class ItemTafsirViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTafsir;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewGuide;

  private ItemTafsirViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvTafsir, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.tvTafsir = tvTafsir;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTafsirViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTafsirViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is left to the step below, so bind still gets
    // the layout root.
    View root = inflater.inflate(R.layout.item_tafsir_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTafsirViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_tafsir;
      MaterialTextView tvTafsir = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsir == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemTafsirViewBinding((ConstraintLayout) rootView, tvTafsir, viewGuide);
    }
    // If tv_tafsir is missing, the message names it even when view_guide is missing too, because
    // lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
