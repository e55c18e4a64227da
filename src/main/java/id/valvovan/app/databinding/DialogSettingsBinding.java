/*
 * Turns the dialog_settings layout into a typed holder of its views. The views are a close button,
 * a radio group with two radio buttons, a range slider, two switches and several text views.
 * inflate produces the view tree from the layout resource and forwards the root to bind. bind
 * searches below that root for each of the twelve ids in turn and stops with an exception at the
 * first absent one. The constructor only stores references, so all reading and writing of the
 * controls' state happens through the public final fields.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialRadioButton mrbJuz;

  @NonNull
  public final MaterialRadioButton mrbSurah;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final SwitchMaterial swTerjemahan;

  @NonNull
  public final SwitchMaterial swTransliterasi;

  @NonNull
  public final MaterialTextView tvFont;

  @NonNull
  public final MaterialTextView tvTampilan;

  @NonNull
  public final MaterialTextView tvTerjemahan;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTransliterasi;

  /**
   * Called only from bind with views already checked non-null. Each parameter is stored as is,
   * with no copying or further lookup.
   */
  private DialogSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialRadioButton mrbJuz,
      @NonNull MaterialRadioButton mrbSurah, @NonNull RadioGroup rgMode,
      @NonNull RangeSlider slider, @NonNull SwitchMaterial swTerjemahan,
      @NonNull SwitchMaterial swTransliterasi, @NonNull MaterialTextView tvFont,
      @NonNull MaterialTextView tvTampilan, @NonNull MaterialTextView tvTerjemahan,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTransliterasi) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mrbJuz = mrbJuz;
    this.mrbSurah = mrbSurah;
    this.rgMode = rgMode;
    this.slider = slider;
    this.swTerjemahan = swTerjemahan;
    this.swTransliterasi = swTransliterasi;
    this.tvFont = tvFont;
    this.tvTampilan = tvTampilan;
    this.tvTerjemahan = tvTerjemahan;
    this.tvTitle = tvTitle;
    this.tvTransliterasi = tvTransliterasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which yields a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: false is passed here, and addView below attaches
    // the root only when the caller asks for it. Asking with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Every lookup stores its id first and only then searches, so at each break id identifies
      // exactly the view that was not found.
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.mrb_juz;
      // The two radio buttons are found by id from the root, not through rgMode. Each lookup
      // therefore succeeds wherever its view sits below the root.
      MaterialRadioButton mrbJuz = ViewBindings.findChildViewById(rootView, id);
      if (mrbJuz == null) {
        break missingId;
      }

      id = R.id.mrb_surah;
      MaterialRadioButton mrbSurah = ViewBindings.findChildViewById(rootView, id);
      if (mrbSurah == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.slider;
      // The field is typed RangeSlider, so the view with this id is assigned as that type without
      // a further check.
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sw_terjemahan;
      SwitchMaterial swTerjemahan = ViewBindings.findChildViewById(rootView, id);
      if (swTerjemahan == null) {
        break missingId;
      }

      id = R.id.sw_transliterasi;
      SwitchMaterial swTransliterasi = ViewBindings.findChildViewById(rootView, id);
      if (swTransliterasi == null) {
        break missingId;
      }

      id = R.id.tv_font;
      MaterialTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_tampilan;
      MaterialTextView tvTampilan = ViewBindings.findChildViewById(rootView, id);
      if (tvTampilan == null) {
        break missingId;
      }

      id = R.id.tv_terjemahan;
      MaterialTextView tvTerjemahan = ViewBindings.findChildViewById(rootView, id);
      if (tvTerjemahan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transliterasi;
      MaterialTextView tvTransliterasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliterasi == null) {
        break missingId;
      }

      // Runs only after all twelve views have been found. The final cast of rootView can still
      // fail with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSettingsBinding((ConstraintLayout) rootView, btnClose, mrbJuz, mrbSurah,
          rgMode, slider, swTerjemahan, swTransliterasi, tvFont, tvTampilan, tvTerjemahan, tvTitle,
          tvTransliterasi);
    }
    // Error path for a missing view. getResourceName gives the readable package:type/entry form of
    // the int id, so the message names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
