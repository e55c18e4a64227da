/*
 * Binds the fragment_terjemah layout, a ConstraintLayout root with a single RecyclerView,
 * rv_terjemah. inflate creates the layout and passes its root to bind, which can also wrap a view
 * tree inflated elsewhere. If rv_terjemah is missing, bind throws NullPointerException naming that
 * id.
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

public final class FragmentTerjemahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTerjemah;

  private FragmentTerjemahBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTerjemah) {
    this.rootView = rootView;
    this.rvTerjemah = rvTerjemah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerjemahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerjemahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root instead of parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_terjemah, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerjemahBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after the break the message names exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.rv_terjemah;
      RecyclerView rvTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (rvTerjemah == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentTerjemahBinding((ConstraintLayout) rootView, rvTerjemah);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
