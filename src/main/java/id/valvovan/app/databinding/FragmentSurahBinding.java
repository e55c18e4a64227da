/*
 * Binds the fragment_surah layout, a ConstraintLayout root holding a RecyclerView and a header
 * view that is wrapped in its own ItemSurahViewBinding. inflate creates the layout and passes its
 * root to bind. bind looks up both children, with rv_ayah first, and throws NullPointerException
 * naming the first id it cannot find.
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

public final class FragmentSurahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAyah;

  /**
   * A nested binding built from the view_header child rather than a plain view, giving typed
   * access to the header's own views.
   */
  @NonNull
  public final ItemSurahViewBinding viewHeader;

  private FragmentSurahBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAyah,
      @NonNull ItemSurahViewBinding viewHeader) {
    this.rootView = rootView;
    this.rvAyah = rvAyah;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_surah, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurahBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_ayah;
      RecyclerView rvAyah = ViewBindings.findChildViewById(rootView, id);
      if (rvAyah == null) {
        break missingId;
      }

      id = R.id.view_header;
      // Looked up as a plain View because only the id's presence is checked here; the typed
      // wrapping happens on the next line.
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      ItemSurahViewBinding binding_viewHeader = ItemSurahViewBinding.bind(viewHeader);

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentSurahBinding((ConstraintLayout) rootView, rvAyah, binding_viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
