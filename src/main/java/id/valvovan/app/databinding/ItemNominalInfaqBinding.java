/*
 * Wraps the item_nominal_infaq layout, a MaterialCardView root containing one image view and one
 * text view. Inflation through either inflate overload ends in bind. bind looks up iv_nominal and
 * then tv_nominal and keeps both in final fields, or throws a NullPointerException naming the
 * first id not found.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemNominalInfaqBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivNominal;

  @NonNull
  public final MaterialTextView tvNominal;

  private ItemNominalInfaqBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivNominal, @NonNull MaterialTextView tvNominal) {
    this.rootView = rootView;
    this.ivNominal = ivNominal;
    this.tvNominal = tvNominal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNominalInfaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNominalInfaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nominal_infaq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNominalInfaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_nominal;
      AppCompatImageView ivNominal = ViewBindings.findChildViewById(rootView, id);
      if (ivNominal == null) {
        break missingId;
      }

      id = R.id.tv_nominal;
      MaterialTextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      // The MaterialCardView cast comes after both lookups, so a root of another type fails with
      // ClassCastException only once both children are present.
      return new ItemNominalInfaqBinding((MaterialCardView) rootView, ivNominal, tvNominal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
