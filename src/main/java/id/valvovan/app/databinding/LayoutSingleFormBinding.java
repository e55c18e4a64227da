/*
 * Binds the single-form layout. inflate loads R.layout.layout_single_form into a LinearLayout
 * root, and bind looks up the form card, the edit text, the action text and the title text by id.
 * The constructor is private and is reached only after every lookup succeeded, so all four public
 * fields are non-null for the life of an instance.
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

public final class LayoutSingleFormBinding implements ViewBinding {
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

  private LayoutSingleFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvForm,
      @NonNull AppCompatEditText etForm, @NonNull MaterialTextView tvAction,
      @NonNull MaterialTextView tvFormTitle) {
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
  public static LayoutSingleFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, which gives a detached view with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, because attachToRoot is false. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_single_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The search order is fixed: cv_form, et_form, tv_action, then tv_form_title. The first
      // missing view in that order is the one reported.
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

      // The root is cast unchecked, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutSingleFormBinding((LinearLayout) rootView, cvForm, etForm, tvAction,
          tvFormTitle);
    }
    // Example: if cv_form and et_form are found but tv_action is not, id equals R.id.tv_action and
    // the message ends with ":id/tv_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
