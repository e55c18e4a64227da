/*
 * Binds the fragment_tafsir layout, a ConstraintLayout root with a single RecyclerView, rv_ayah.
 * The inflate overloads inflate the layout and pass its root to bind, and bind can also wrap an
 * existing view tree. If rv_ayah is absent, bind throws NullPointerException naming it.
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

public final class FragmentTafsirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAyah;

  private FragmentTafsirBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAyah) {
    this.rootView = rootView;
    this.rvAyah = rvAyah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned root is the layout root itself; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tafsir, parent, false);
    // A null parent here with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTafsirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_ayah;
      RecyclerView rvAyah = ViewBindings.findChildViewById(rootView, id);
      if (rvAyah == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentTafsirBinding((ConstraintLayout) rootView, rvAyah);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
