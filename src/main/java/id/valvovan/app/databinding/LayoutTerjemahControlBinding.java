/*
 * Binds the translation control card, R.layout.layout_terjemah_control. bind finds a format-size
 * icon, a RangeSlider, a SwitchMaterial and its label text by id, and builds the instance around
 * the MaterialCardView root. bind throws when any of the four is missing. Every field of a
 * returned binding is therefore non-null.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import id.valvovan.app.R;

public final class LayoutTerjemahControlBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivFormatSize;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final SwitchMaterial swTransliterasi;

  @NonNull
  public final TextView tvTransliterasi;

  private LayoutTerjemahControlBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivFormatSize, @NonNull RangeSlider slider,
      @NonNull SwitchMaterial swTransliterasi, @NonNull TextView tvTransliterasi) {
    this.rootView = rootView;
    this.ivFormatSize = ivFormatSize;
    this.slider = slider;
    this.swTransliterasi = swTransliterasi;
    this.tvTransliterasi = tvTransliterasi;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTerjemahControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is a detached view without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTerjemahControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only the addView below attaches the view. That requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_terjemah_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTerjemahControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_format_size;
      AppCompatImageView ivFormatSize = ViewBindings.findChildViewById(rootView, id);
      if (ivFormatSize == null) {
        break missingId;
      }

      id = R.id.slider;
      // The view with id slider must be a RangeSlider. A plain Slider or other type there throws
      // ClassCastException on assignment.
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sw_transliterasi;
      SwitchMaterial swTransliterasi = ViewBindings.findChildViewById(rootView, id);
      if (swTransliterasi == null) {
        break missingId;
      }

      id = R.id.tv_transliterasi;
      TextView tvTransliterasi = ViewBindings.findChildViewById(rootView, id);
      if (tvTransliterasi == null) {
        break missingId;
      }

      // Reached only when all four lookups passed. The unchecked cast requires the top view to be
      // a MaterialCardView.
      return new LayoutTerjemahControlBinding((MaterialCardView) rootView, ivFormatSize, slider,
          swTransliterasi, tvTransliterasi);
    }
    // Example: if iv_format_size and slider are found but sw_transliterasi is not, id holds
    // R.id.sw_transliterasi and the message ends with ":id/sw_transliterasi". tv_transliterasi is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
