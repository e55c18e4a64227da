/*
 * Holds typed references to the views of the activity_pray_time_adjustment layout: a nested
 * toolbar binding and a RecyclerView under a ConstraintLayout root. Either inflate overload builds
 * the view tree and passes it to bind, which looks up each required child by id and either returns
 * a fully filled instance or throws, naming the first id it could not find.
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

public final class ActivityPrayTimeAdjustmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included toolbar is wrapped in its own binding, so its children are reached through that
   * binding rather than by id from this root.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final RecyclerView rvPrayTime;

  private ActivityPrayTimeAdjustmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull RecyclerView rvPrayTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvPrayTime = rvPrayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayTimeAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayTimeAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the new layout itself rather than the parent,
    // which is what bind needs; the view is added by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pray_time_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayTimeAdjustmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.rv_pray_time;
      RecyclerView rvPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (rvPrayTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPrayTimeAdjustmentBinding((ConstraintLayout) rootView, binding_appBarLayout,
          rvPrayTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
