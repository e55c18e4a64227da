/*
 * Binds the activity_quran_history layout: a nested toolbar binding, an app-defined empty-state
 * view and a RecyclerView under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which resolves the three ids in order. It returns a complete binding or throws, naming the
 * first missing id.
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
import id.valvovan.app.presentation.custom.EmptyView;

public final class ActivityQuranHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  /**
   * The app's EmptyView sits beside the list in the same root; this binding only exposes both and
   * holds no rule about which is shown.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvQuranHistory;

  private ActivityQuranHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull EmptyView emptyView,
      @NonNull RecyclerView rvQuranHistory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.rvQuranHistory = rvQuranHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent; the
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quran_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its view is found, before empty_view is looked up.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_quran_history;
      RecyclerView rvQuranHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvQuranHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityQuranHistoryBinding((ConstraintLayout) rootView, binding_appBarLayout,
          emptyView, rvQuranHistory);
    }
    // id names the lookup that failed. For example, if rv_quran_history is absent, the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
