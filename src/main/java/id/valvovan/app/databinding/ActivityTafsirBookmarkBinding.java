/*
 * Binds R.layout.activity_tafsir_bookmark to three typed views. inflate builds the tree, and bind
 * looks up the empty view, the list and the toolbar by id. If any is absent, bind throws with the
 * missing id's name, so a returned binding never holds a null field.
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
import id.valvovan.app.presentation.custom.GeneralToolbar;

public final class ActivityTafsirBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvTafsirHistory;

  @NonNull
  public final GeneralToolbar toolbar;

  private ActivityTafsirBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvTafsirHistory,
      @NonNull GeneralToolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvTafsirHistory = rvTafsirHistory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTafsirBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTafsirBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tafsir_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTafsirBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path with id left at that lookup, so the reported name is
    // the first absent view in the order empty_view, rv_tafsir_history, toolbar.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_tafsir_history;
      RecyclerView rvTafsirHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTafsirHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as GeneralToolbar, so a view with this id of another class fails with
      // ClassCastException rather than the missing-view error.
      GeneralToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Unchecked cast: the layout root must be a ConstraintLayout.
      return new ActivityTafsirBookmarkBinding((ConstraintLayout) rootView, emptyView,
          rvTafsirHistory, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
