/*
 * Turns the dialog_terjemah_settings layout into a typed holder for its close button, range slider
 * and two text views. inflate builds the tree from the layout resource and calls bind. bind looks
 * up each id below the root in a fixed order, throwing at the first that is absent. On success it
 * returns an object whose public final fields point into that tree.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogTerjemahSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final MaterialTextView tvFont;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogTerjemahSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull RangeSlider slider, @NonNull MaterialTextView tvFont,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.slider = slider;
    this.tvFont = tvFont;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTerjemahSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTerjemahSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root joins the parent only
    // through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_terjemah_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTerjemahSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      // The first missing view ends the block. With both slider and tv_font absent, id still
      // equals R.id.slider at the break, so only slider is reported.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_font;
      MaterialTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, so every field of the new object is
      // non-null.
      return new DialogTerjemahSettingsBinding((ConstraintLayout) rootView, btnClose, slider,
          tvFont, tvTitle);
    }
    // The int id from the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
