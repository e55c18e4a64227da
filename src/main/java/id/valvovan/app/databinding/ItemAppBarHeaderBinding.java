/*
 * Binds the item_app_bar_header layout: a ConstraintLayout root holding a TabLayout, a
 * MaterialToolbar and two MaterialTextViews. Callers use inflate, which inflates the layout and
 * hands its root to bind, or call bind on an existing tree. bind resolves the children in the
 * order tab_surah, toolbar, tv_surah, tv_title. It throws NullPointerException naming the first id
 * that is absent, so a returned binding has every field set.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemAppBarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabSurah;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvSurah;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that each instance is built by bind from views already checked for null.
   */
  private ItemAppBarHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabSurah,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvSurah,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tabSurah = tabSurah;
    this.toolbar = toolbar;
    this.tvSurah = tvSurah;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the root returned is the layout's
    // own root; attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.item_app_bar_header, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBarHeaderBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress; a labelled break leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.tab_surah;
      TabLayout tabSurah = ViewBindings.findChildViewById(rootView, id);
      if (tabSurah == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_surah;
      MaterialTextView tvSurah = ViewBindings.findChildViewById(rootView, id);
      if (tvSurah == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new ItemAppBarHeaderBinding((ConstraintLayout) rootView, tabSurah, toolbar, tvSurah,
          tvTitle);
    }
    // Reached only after a break, so id is one of the four ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
