/*
 * Turns the fragment_info_tajwid layout into a typed holder of its root and one list view. inflate
 * creates the tree and passes it to bind. bind takes the root itself as the layout field and looks
 * up only the list by id.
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

public final class FragmentInfoTajwidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rvData;

  private FragmentInfoTajwidBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rvData) {
    // Both rootView and constraintLayout receive the same object from bind, so getRoot and the
    // constraintLayout field refer to one view.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoTajwidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoTajwidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root attaches to the parent only through addView, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_tajwid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoTajwidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No id lookup is made for this view: the root itself is cast. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any search is made.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.rv_data;
      // The only lookup in bind. If it fails, id holds R.id.rv_data and the message names it.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      return new FragmentInfoTajwidBinding((ConstraintLayout) rootView, constraintLayout, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
