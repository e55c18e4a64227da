/*
 * Inflates the dialog_qori_setting layout, or wraps a copy inflated elsewhere, and exposes its
 * ConstraintLayout root plus fourteen child views as typed final fields. Both inflate overloads
 * end in bind. bind looks up every required child by id in a fixed order and calls the private
 * constructor only after all fourteen are found, so any instance that exists has every field
 * filled. When a child is absent, bind throws rather than returning a partial object, and the
 * error names the first id not found. The object's references never change after construction.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogQoriSettingBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor; callers read it
   * directly and cannot reassign it.
   */
  @NonNull
  public final MaterialButton btnTutup;

  @NonNull
  public final ConstraintLayout clAudioTerjemah;

  @NonNull
  public final ConstraintLayout clQoriMurottal;

  @NonNull
  public final ConstraintLayout clQoriTerjemah;

  @NonNull
  public final ShapeableImageView ivQoriMurottal;

  @NonNull
  public final ShapeableImageView ivQoriTerjemah;

  @NonNull
  public final SwitchMaterial swAudioTerjemah;

  @NonNull
  public final TextView tvAktif;

  @NonNull
  public final MaterialTextView tvAudioTerjemah;

  @NonNull
  public final MaterialTextView tvQoriMurottalName;

  @NonNull
  public final MaterialTextView tvQoriTerjemah;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleQoriMurottal;

  @NonNull
  public final MaterialTextView tvTitleQoriTerjemah;

  /**
   * Private, so bind is the single place instances are made, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogQoriSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTutup, @NonNull ConstraintLayout clAudioTerjemah,
      @NonNull ConstraintLayout clQoriMurottal, @NonNull ConstraintLayout clQoriTerjemah,
      @NonNull ShapeableImageView ivQoriMurottal, @NonNull ShapeableImageView ivQoriTerjemah,
      @NonNull SwitchMaterial swAudioTerjemah, @NonNull TextView tvAktif,
      @NonNull MaterialTextView tvAudioTerjemah, @NonNull MaterialTextView tvQoriMurottalName,
      @NonNull MaterialTextView tvQoriTerjemah, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvTitleQoriMurottal,
      @NonNull MaterialTextView tvTitleQoriTerjemah) {
    this.rootView = rootView;
    this.btnTutup = btnTutup;
    this.clAudioTerjemah = clAudioTerjemah;
    this.clQoriMurottal = clQoriMurottal;
    this.clQoriTerjemah = clQoriTerjemah;
    this.ivQoriMurottal = ivQoriMurottal;
    this.ivQoriTerjemah = ivQoriTerjemah;
    this.swAudioTerjemah = swAudioTerjemah;
    this.tvAktif = tvAktif;
    this.tvAudioTerjemah = tvAudioTerjemah;
    this.tvQoriMurottalName = tvQoriMurottalName;
    this.tvQoriTerjemah = tvQoriTerjemah;
    this.tvTitle = tvTitle;
    this.tvTitleQoriMurottal = tvTitleQoriMurottal;
    this.tvTitleQoriTerjemah = tvTitleQoriTerjemah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers need no cast to use layout-specific
    // methods on the root.
    return rootView;
  }

  @NonNull
  public static DialogQoriSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached to a container nor given layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQoriSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent still supplies layout
    // params, but attaching is done separately below, so the returned root is the inflated layout
    // and not the parent.
    View root = inflater.inflate(R.layout.dialog_qori_setting, parent, false);
    if (attachToParent) {
      // The @Nullable parent is optional only when attachToParent is false; with true and a null
      // parent, this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing, bind throws while the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. It must be a ConstraintLayout that contains all fourteen
   * ids, or this method throws.
   */
  @NonNull
  public static DialogQoriSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure. For example, if btn_tutup is
      // found but cl_audio_terjemah is not, id still holds R.id.cl_audio_terjemah when control
      // leaves the block, and that id is the one reported.
      id = R.id.btn_tutup;
      // The generic lookup is cast to the declared variable type, so a view with this id of
      // another class fails here with ClassCastException instead of reaching the missing-view
      // error.
      MaterialButton btnTutup = ViewBindings.findChildViewById(rootView, id);
      if (btnTutup == null) {
        break missingId;
      }

      id = R.id.cl_audio_terjemah;
      ConstraintLayout clAudioTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (clAudioTerjemah == null) {
        break missingId;
      }

      id = R.id.cl_qori_murottal;
      ConstraintLayout clQoriMurottal = ViewBindings.findChildViewById(rootView, id);
      if (clQoriMurottal == null) {
        break missingId;
      }

      id = R.id.cl_qori_terjemah;
      ConstraintLayout clQoriTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (clQoriTerjemah == null) {
        break missingId;
      }

      id = R.id.iv_qori_murottal;
      ShapeableImageView ivQoriMurottal = ViewBindings.findChildViewById(rootView, id);
      if (ivQoriMurottal == null) {
        break missingId;
      }

      id = R.id.iv_qori_terjemah;
      ShapeableImageView ivQoriTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (ivQoriTerjemah == null) {
        break missingId;
      }

      id = R.id.sw_audio_terjemah;
      SwitchMaterial swAudioTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (swAudioTerjemah == null) {
        break missingId;
      }

      id = R.id.tv_aktif;
      TextView tvAktif = ViewBindings.findChildViewById(rootView, id);
      if (tvAktif == null) {
        break missingId;
      }

      id = R.id.tv_audio_terjemah;
      MaterialTextView tvAudioTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTerjemah == null) {
        break missingId;
      }

      id = R.id.tv_qori_murottal_name;
      MaterialTextView tvQoriMurottalName = ViewBindings.findChildViewById(rootView, id);
      if (tvQoriMurottalName == null) {
        break missingId;
      }

      id = R.id.tv_qori_terjemah;
      MaterialTextView tvQoriTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (tvQoriTerjemah == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_qori_murottal;
      MaterialTextView tvTitleQoriMurottal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQoriMurottal == null) {
        break missingId;
      }

      id = R.id.tv_title_qori_terjemah;
      MaterialTextView tvTitleQoriTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQoriTerjemah == null) {
        break missingId;
      }

      // This cast is reached only after all fourteen lookups succeed, so a root of another class
      // is detected last and throws ClassCastException, not the missing-view error.
      return new DialogQoriSettingBinding((ConstraintLayout) rootView, btnTutup, clAudioTerjemah,
          clQoriMurottal, clQoriTerjemah, ivQoriMurottal, ivQoriTerjemah, swAudioTerjemah, tvAktif,
          tvAudioTerjemah, tvQoriMurottalName, tvQoriTerjemah, tvTitle, tvTitleQoriMurottal,
          tvTitleQoriTerjemah);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as NullPointerException, so callers that want to catch it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
