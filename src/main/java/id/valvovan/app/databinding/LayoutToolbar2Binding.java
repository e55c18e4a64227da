/*
 * Turns an inflated or existing app-bar view into typed references to its toolbar and its two text
 * views. Inflation runs through bind, which looks up each required child by id in a fixed order.
 * It stops at the first one that is absent and throws, naming that id.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

/**
 * Binding for layout_toolbar2, the translation screen's app bar: a title and, below it, the
 * surah/page/juz line of the page on screen.
 */
public final class LayoutToolbar2Binding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvDetailPage;

  @NonNull
  public final MaterialTextView tvTitle;

  private LayoutToolbar2Binding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvDetailPage, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDetailPage = tvDetailPage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added to the parent separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbar2Binding bind(@NonNull View rootView) {
    int id;
    // The variable id always holds the id being looked up. Any break jumps past the return to the
    // throw below, so the message names the first view that was not found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail_page;
      MaterialTextView tvDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not an AppBarLayout.
      return new LayoutToolbar2Binding((AppBarLayout) rootView, toolbar, tvDetailPage, tvTitle);
    }
    // For example, if tv_detail_page is absent, the lookup stops there, tv_title is never tried,
    // and the message carries tv_detail_page's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
