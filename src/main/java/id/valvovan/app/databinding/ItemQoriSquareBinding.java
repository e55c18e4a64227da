/*
 * Holds typed references to the item_qori_square layout: a ConstraintLayout root with two
 * ShapeableImageViews and a name text view. inflate builds the tree and delegates to bind, which
 * also accepts an already inflated view. bind finds the three children in a fixed order and
 * returns a fully populated binding. If a child is absent, it throws a NullPointerException naming
 * the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemQoriSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCheck;

  @NonNull
  public final ShapeableImageView ivQori;

  @NonNull
  public final MaterialTextView tvQoriName;

  private ItemQoriSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCheck, @NonNull ShapeableImageView ivQori,
      @NonNull MaterialTextView tvQoriName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivQori = ivQori;
    this.tvQoriName = tvQoriName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQoriSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQoriSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here since attachToRoot is false; attaching is done
    // by addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_qori_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQoriSquareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookup order is iv_check, iv_qori, tv_qori_name; with, say, iv_qori and tv_qori_name both
    // absent, id holds R.id.iv_qori at the break and only that ID is reported.
    missingId: {
      id = R.id.iv_check;
      // The result is cast to ShapeableImageView on assignment, so if the layout declares iv_check
      // as a different view class this line throws ClassCastException rather than taking the
      // missing-view path.
      ShapeableImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_qori;
      ShapeableImageView ivQori = ViewBindings.findChildViewById(rootView, id);
      if (ivQori == null) {
        break missingId;
      }

      id = R.id.tv_qori_name;
      MaterialTextView tvQoriName = ViewBindings.findChildViewById(rootView, id);
      if (tvQoriName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other class throws ClassCastException
      // after the three children were found.
      return new ItemQoriSquareBinding((ConstraintLayout) rootView, ivCheck, ivQori, tvQoriName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
