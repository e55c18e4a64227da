/*
 * Holds typed references to the item_option layout: a ConstraintLayout root containing a
 * MaterialTextView and a divider view. Both inflate overloads end in bind. bind can also take a
 * view that was inflated elsewhere. bind finds each child by ID once and stores it in a final
 * field, so a binding either has every field set or is never built. If a layout edit drops or
 * renames one of these IDs, bind throws a NullPointerException naming that ID.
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

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvContent;

  @NonNull
  public final View viewHorizontalDivider;

  private ItemOptionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView tvContent,
      @NonNull View viewHorizontalDivider) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewHorizontalDivider = viewHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so a non-null parent only
    // supplies layout params and the add happens just below; passing true with a null parent
    // throws on parent.addView.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      MaterialTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_horizontal_divider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of any other view type
      // throws ClassCastException here instead of the missing-view error.
      return new ItemOptionBinding((ConstraintLayout) rootView, tvContent,
          viewHorizontalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
