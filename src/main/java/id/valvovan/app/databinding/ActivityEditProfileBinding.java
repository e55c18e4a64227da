/*
 * Binds the views of the activity_edit_profile layout to typed final fields, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes a root inflated elsewhere straight to bind. bind looks up
 * eighteen child views by ID in a fixed order and builds the binding only when every one is found.
 * The first absent view ends the lookup with an exception that names its resource. Every field is
 * final, so a binding keeps pointing at the views of the root it was made from.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.GeneralToolbar;
import id.valvovan.app.presentation.custom.SingleFormView;

/**
 * There are no setters, so pointing at different views means inflating or binding again.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from bind, and none is null, because bind
   * throws before constructing if any lookup fails.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final FrameLayout containerBottomSheet;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final SingleFormView formEmail;

  @NonNull
  public final SingleFormView formFullname;

  @NonNull
  public final SingleFormView formPhoneNumber;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ShapeableImageView ivProfilePlaceholder;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final GeneralToolbar toolbar;

  @NonNull
  public final MaterialTextView tvChangeProfile;

  @NonNull
  public final MaterialTextView tvChangeProfilePlaceholder;

  @NonNull
  public final MaterialTextView tvRaiser;

  @NonNull
  public final MaterialTextView tvRaiserPlaceholder;

  @NonNull
  public final MaterialTextView tvRaiserVerification;

  @NonNull
  public final MaterialTextView tvRaiserVerificationPlaceholder;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitlePlaceholder;

  /**
   * Private, so bind is the only caller, and it passes only views it has found. The argument order
   * must match the call in bind: many parameters share a type, such as the ten MaterialTextViews,
   * so a swap would still compile but connect the wrong views.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull FrameLayout containerBottomSheet, @NonNull NestedScrollView content,
      @NonNull SingleFormView formEmail, @NonNull SingleFormView formFullname,
      @NonNull SingleFormView formPhoneNumber, @NonNull ShapeableImageView ivProfile,
      @NonNull ShapeableImageView ivProfilePlaceholder, @NonNull ShimmerFrameLayout shimmer,
      @NonNull GeneralToolbar toolbar, @NonNull MaterialTextView tvChangeProfile,
      @NonNull MaterialTextView tvChangeProfilePlaceholder, @NonNull MaterialTextView tvRaiser,
      @NonNull MaterialTextView tvRaiserPlaceholder, @NonNull MaterialTextView tvRaiserVerification,
      @NonNull MaterialTextView tvRaiserVerificationPlaceholder, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvTitlePlaceholder) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerBottomSheet = containerBottomSheet;
    this.content = content;
    this.formEmail = formEmail;
    this.formFullname = formFullname;
    this.formPhoneNumber = formPhoneNumber;
    this.ivProfile = ivProfile;
    this.ivProfilePlaceholder = ivProfilePlaceholder;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tvChangeProfile = tvChangeProfile;
    this.tvChangeProfilePlaceholder = tvChangeProfilePlaceholder;
    this.tvRaiser = tvRaiser;
    this.tvRaiserPlaceholder = tvRaiserPlaceholder;
    this.tvRaiserVerification = tvRaiserVerification;
    this.tvRaiserVerificationPlaceholder = tvRaiserVerificationPlaceholder;
    this.tvTitle = tvTitle;
    this.tvTitlePlaceholder = tvTitlePlaceholder;
  }

  /**
   * Satisfies ViewBinding by returning the inflated or bound root, the view a caller shows or
   * attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is returned
   * detached.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // Attaching separately keeps the value passed to bind as the inflated layout itself rather
    // than the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose tree holds these IDs; each lookup searches beneath rootView. The root
   * itself must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block sends every failed lookup to the single error path below, with id still
    // holding the ID that failed; a full success returns from inside and never reaches it.
    missingId: {
      // Lookups run in this order, so if both btn_save and toolbar are absent, only btn_save is
      // reported.
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.container_bottom_sheet;
      FrameLayout containerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomSheet == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.form_email;
      SingleFormView formEmail = ViewBindings.findChildViewById(rootView, id);
      if (formEmail == null) {
        break missingId;
      }

      id = R.id.form_fullname;
      SingleFormView formFullname = ViewBindings.findChildViewById(rootView, id);
      if (formFullname == null) {
        break missingId;
      }

      id = R.id.form_phone_number;
      SingleFormView formPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (formPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_profile_placeholder;
      ShapeableImageView ivProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The typed local adds a cast, so a view with ID toolbar that is not a GeneralToolbar fails
      // here with ClassCastException rather than being treated as missing.
      GeneralToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_profile;
      MaterialTextView tvChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfile == null) {
        break missingId;
      }

      id = R.id.tv_change_profile_placeholder;
      MaterialTextView tvChangeProfilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfilePlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_raiser;
      MaterialTextView tvRaiser = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiser == null) {
        break missingId;
      }

      id = R.id.tv_raiser_placeholder;
      MaterialTextView tvRaiserPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiserPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_raiser_verification;
      MaterialTextView tvRaiserVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiserVerification == null) {
        break missingId;
      }

      id = R.id.tv_raiser_verification_placeholder;
      MaterialTextView tvRaiserVerificationPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiserVerificationPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_placeholder;
      MaterialTextView tvTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have returned a view.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btnSave,
          containerBottomSheet, content, formEmail, formFullname, formPhoneNumber, ivProfile,
          ivProfilePlaceholder, shimmer, toolbar, tvChangeProfile, tvChangeProfilePlaceholder,
          tvRaiser, tvRaiserPlaceholder, tvRaiserVerification, tvRaiserVerificationPlaceholder,
          tvTitle, tvTitlePlaceholder);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // needs the ID to exist in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
