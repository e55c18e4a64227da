/*
 * Binds the change-location screen's layout to typed references. inflate loads
 * activity_change_location and passes the root to bind, which resolves eight children in a fixed
 * order, wrapping two of them (the toolbar include and info) in their own bindings. bind then
 * returns the finished binding, or throws an exception naming the first child not found. The
 * resulting object holds only final fields, so it reflects the views present when bind ran.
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

/**
 * Built only by bind through the private constructor, so every field is set once an instance
 * exists.
 */
public final class ActivityChangeLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final AppCompatImageView btnMyLocation;

  @NonNull
  public final MaterialButton btnSimpan;

  @NonNull
  public final AppCompatImageView btnZoomIn;

  @NonNull
  public final AppCompatImageView btnZoomOut;

  /**
   * Holds a nested binding for the info include rather than the raw view.
   */
  @NonNull
  public final LayoutSelectLocationInfoBinding info;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvTitle;

  private ActivityChangeLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull AppCompatImageView btnMyLocation,
      @NonNull MaterialButton btnSimpan, @NonNull AppCompatImageView btnZoomIn,
      @NonNull AppCompatImageView btnZoomOut, @NonNull LayoutSelectLocationInfoBinding info,
      @NonNull MaterialTextView tvAddress, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnMyLocation = btnMyLocation;
    this.btnSimpan = btnSimpan;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.info = info;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens by hand below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw. id keeps the value of the lookup that
    // failed, which is why it is assigned before each search.
    missingId: {
      View appBarLayout;
      id = R.id.app_bar_layout;
      appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.btn_my_location;
      AppCompatImageView btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_simpan;
      MaterialButton btnSimpan = ViewBindings.findChildViewById(rootView, id);
      if (btnSimpan == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      AppCompatImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      AppCompatImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.info;
      // Looked up as a plain View and then wrapped in its own binding, the same way as the toolbar
      // child.
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      LayoutSelectLocationInfoBinding binding_info = LayoutSelectLocationInfoBinding.bind(info);

      id = R.id.tv_address;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all eight children are found.
      return new ActivityChangeLocationBinding((ConstraintLayout) rootView, binding_appBarLayout,
          btnMyLocation, btnSimpan, btnZoomIn, btnZoomOut, binding_info, tvAddress, tvTitle);
    }
    // Example: if btn_zoom_out is missing, the lookups stop there and tv_address and tv_title are
    // never searched. getResourceName turns R.id.btn_zoom_out into its full resource name for the
    // message. When several views are missing, only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
