/*
 * Binds the placeholder variant of the single-form layout,
 * R.layout.layout_single_form_placeholder. It exposes the same four fields, with the same types
 * and ids, as LayoutSingleFormBinding, so code written against those fields works with either
 * binding. inflate builds the view, and bind resolves each child by id before calling the private
 * constructor. bind throws if any child is missing.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutSingleFormPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvForm;

  @NonNull
  public final AppCompatEditText etForm;

  @NonNull
  public final MaterialTextView tvAction;

  @NonNull
  public final MaterialTextView tvFormTitle;

  private LayoutSingleFormPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvForm, @NonNull AppCompatEditText etForm,
      @NonNull MaterialTextView tvAction, @NonNull MaterialTextView tvFormTitle) {
    this.rootView = rootView;
    this.cvForm = cvForm;
    this.etForm = etForm;
    this.tvAction = tvAction;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleFormPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleFormPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is done only by the addView below. That call requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_single_form_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleFormPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so the block always exits with the id of the
      // view that failed.
      id = R.id.cv_form;
      MaterialCardView cvForm = ViewBindings.findChildViewById(rootView, id);
      if (cvForm == null) {
        break missingId;
      }

      id = R.id.et_form;
      AppCompatEditText etForm = ViewBindings.findChildViewById(rootView, id);
      if (etForm == null) {
        break missingId;
      }

      id = R.id.tv_action;
      MaterialTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      MaterialTextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked. A layout rooted in another view type throws
      // ClassCastException even when all four children exist.
      return new LayoutSingleFormPlaceholderBinding((LinearLayout) rootView, cvForm, etForm,
          tvAction, tvFormTitle);
    }
    // Example: if only tv_form_title is missing, the first three lookups pass, id ends as
    // R.id.tv_form_title, and the exception message ends with ":id/tv_form_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
