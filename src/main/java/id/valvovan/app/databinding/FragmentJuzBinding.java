/*
 * Turns the fragment_juz layout into a typed holder exposing its root and a single list view.
 * inflate builds the view tree from the resource and calls bind, which finds that list by id. bind
 * throws if the list is absent.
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

public final class FragmentJuzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAyah;

  /**
   * Reached only through bind, after the list has been found, so rvAyah is never null.
   */
  private FragmentJuzBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAyah) {
    this.rootView = rootView;
    this.rvAyah = rvAyah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJuzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJuzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does so only on request, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_juz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJuzBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_ayah;
      // A null result leaves id set to R.id.rv_ayah, which the error path turns into a resource
      // name.
      RecyclerView rvAyah = ViewBindings.findChildViewById(rootView, id);
      if (rvAyah == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentJuzBinding((ConstraintLayout) rootView, rvAyah);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
