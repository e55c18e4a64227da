/*
 * Binds the donor form layout to typed fields: three cards, four editable fields, a counter text
 * view and an anonymity switch under a FrameLayout root. inflate produces the view tree from the
 * layout resource and hands its root to bind. bind walks the nine ids in a fixed order and stops
 * at the first one absent from the tree. Only when all nine are present does it call the private
 * constructor, so every field of a returned binding refers to a view in that tree.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutDonorFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvName;

  @NonNull
  public final MaterialCardView cvPhone;

  @NonNull
  public final MaterialCardView cvPray;

  @NonNull
  public final AppCompatEditText etCountryCode;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etPray;

  /**
   * Typed as MaterialTextView rather than AppCompatEditText, so code using this field gets the
   * text view API.
   */
  @NonNull
  public final MaterialTextView etPrayCounter;

  /**
   * The switch is looked up last in bind, so it is only reached once all eight other views were
   * found.
   */
  @NonNull
  public final SwitchMaterial swAnonymous;

  private LayoutDonorFormBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvName,
      @NonNull MaterialCardView cvPhone, @NonNull MaterialCardView cvPray,
      @NonNull AppCompatEditText etCountryCode, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etPray,
      @NonNull MaterialTextView etPrayCounter, @NonNull SwitchMaterial swAnonymous) {
    this.rootView = rootView;
    this.cvName = cvName;
    this.cvPhone = cvPhone;
    this.cvPray = cvPray;
    this.etCountryCode = etCountryCode;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPray = etPray;
    this.etPrayCounter = etPrayCounter;
    this.swAnonymous = swAnonymous;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDonorFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent; the returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDonorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from the parent
    // without attaching it; attachment happens next only when requested.
    View root = inflater.inflate(R.layout.layout_donor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonorFormBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of nested ifs: each null result breaks out with id set to the view
    // just searched, and the code after the block reports it.
    missingId: {
      id = R.id.cv_name;
      MaterialCardView cvName = ViewBindings.findChildViewById(rootView, id);
      if (cvName == null) {
        break missingId;
      }

      id = R.id.cv_phone;
      MaterialCardView cvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.cv_pray;
      MaterialCardView cvPray = ViewBindings.findChildViewById(rootView, id);
      if (cvPray == null) {
        break missingId;
      }

      id = R.id.et_country_code;
      AppCompatEditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_pray;
      AppCompatEditText etPray = ViewBindings.findChildViewById(rootView, id);
      if (etPray == null) {
        break missingId;
      }

      id = R.id.et_pray_counter;
      MaterialTextView etPrayCounter = ViewBindings.findChildViewById(rootView, id);
      if (etPrayCounter == null) {
        break missingId;
      }

      id = R.id.sw_anonymous;
      SwitchMaterial swAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (swAnonymous == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the type getRoot
      // returns.
      return new LayoutDonorFormBinding((FrameLayout) rootView, cvName, cvPhone, cvPray,
          etCountryCode, etName, etPhoneNumber, etPray, etPrayCounter, swAnonymous);
    }
    // For a tree without et_phone_number, the first five lookups succeed, the sixth breaks, and
    // the exception names et_phone_number's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
