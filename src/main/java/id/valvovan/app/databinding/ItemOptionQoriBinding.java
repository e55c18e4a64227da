/*
 * Holds typed references to the item_option_qori layout: a ConstraintLayout root with two image
 * views, two text views and a divider. The inflate overloads build the view tree and pass its root
 * to bind, which callers may also use directly on an already inflated view. bind looks up the five
 * children in a fixed order. It returns a binding only when all five are found, and otherwise
 * throws naming the first absent ID. Every field is final and non-null once construction succeeds.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemOptionQoriBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final ShapeableImageView ivQori;

  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final View viewHorizontalDivider;

  private ItemOptionQoriBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull ShapeableImageView ivQori,
      @NonNull MaterialTextView tvContent, @NonNull MaterialTextView tvDesc,
      @NonNull View viewHorizontalDivider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivQori = ivQori;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.viewHorizontalDivider = viewHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionQoriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionQoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params while attachToRoot stays false; the
    // manual addView below does the attaching, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.item_option_qori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionQoriBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookups run in the order iv_check, iv_qori, tv_content, tv_desc, view_horizontal_divider,
    // and each sets id before searching. For example, if tv_desc and the divider are both absent,
    // the break happens with id still equal to R.id.tv_desc, so only that one is reported.
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_qori;
      ShapeableImageView ivQori = ViewBindings.findChildViewById(rootView, id);
      if (ivQori == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_horizontal_divider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      return new ItemOptionQoriBinding((ConstraintLayout) rootView, ivCheck, ivQori, tvContent,
          tvDesc, viewHorizontalDivider);
    }
    // getResourceName maps the numeric ID back to its full resource name for the message; the
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
