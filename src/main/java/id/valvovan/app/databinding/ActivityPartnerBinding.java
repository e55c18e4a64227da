/*
 * Typed holder for the activity_partner layout, exposing an included toolbar as its own binding
 * plus a RecyclerView. inflate builds the tree detached, adds it to the parent when asked, then
 * calls bind. bind finds the children in order and throws on the first one missing.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class ActivityPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named after an app bar, this holds a LayoutToolbarBinding built from the view whose
   * id is app_bar_layout.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final RecyclerView rvMitra;

  private ActivityPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull RecyclerView rvMitra) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvMitra = rvMitra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerBinding bind(@NonNull View rootView) {
    // Reports the first required view that cannot be found.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested toolbar binding is built before rv_mitra is checked, so its own lookups run
      // even when the RecyclerView turns out to be missing.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.rv_mitra;
      RecyclerView rvMitra = ViewBindings.findChildViewById(rootView, id);
      if (rvMitra == null) {
        break missingId;
      }

      return new ActivityPartnerBinding((ConstraintLayout) rootView, binding_appBarLayout, rvMitra);
    }
    // getResourceName turns the numeric id left by the failed step into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
