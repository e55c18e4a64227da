/*
 * Binds the dialog_no_internet layout, rooted in a ConstraintLayout, to its two buttons, one image
 * and two text views. Instances come either from inflate, which creates the tree and forwards it
 * to bind, or from bind on an existing tree. bind checks five ids in order and constructs the
 * binding only when all of them are present, so each public field can be used without a null
 * check. Otherwise it throws an exception naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogNoInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCobaLagi;

  @NonNull
  public final MaterialButton btnTutup;

  @NonNull
  public final AppCompatImageView ivNoInternet;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvNoInternet;

  /**
   * Stores the references that bind has already verified. It is private, so no instance can be
   * made without those checks.
   */
  private DialogNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCobaLagi, @NonNull MaterialButton btnTutup,
      @NonNull AppCompatImageView ivNoInternet, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvNoInternet) {
    this.rootView = rootView;
    this.btnCobaLagi = btnCobaLagi;
    this.btnTutup = btnTutup;
    this.ivNoInternet = ivNoInternet;
    this.tvMessage = tvMessage;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the call returns the layout's own root. It adds
   * that root to parent only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order, from btn_coba_lagi through tv_no_internet, decides which id the exception
   * reports. If iv_no_internet and tv_message are both absent, only iv_no_internet is named.
   */
  @NonNull
  public static DialogNoInternetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_coba_lagi;
      MaterialButton btnCobaLagi = ViewBindings.findChildViewById(rootView, id);
      if (btnCobaLagi == null) {
        break missingId;
      }

      id = R.id.btn_tutup;
      MaterialButton btnTutup = ViewBindings.findChildViewById(rootView, id);
      if (btnTutup == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      MaterialTextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogNoInternetBinding((ConstraintLayout) rootView, btnCobaLagi, btnTutup,
          ivNoInternet, tvMessage, tvNoInternet);
    }
    // Converts the numeric id left in id into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
