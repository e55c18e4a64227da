/*
 * Binds R.layout.activity_terjemah, whose toolbar part is bound through a nested
 * LayoutToolbar2Binding. bind finds the toolbar's root view and the ViewPager2 by id, and throws
 * naming the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import id.valvovan.app.R;

public final class ActivityTerjemahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbar2Binding layoutToolbar;

  @NonNull
  public final ViewPager2 vpTerjemah;

  private ActivityTerjemahBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbar2Binding layoutToolbar, @NonNull ViewPager2 vpTerjemah) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.vpTerjemah = vpTerjemah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerjemahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerjemahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terjemah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerjemahBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // Looked up as a plain View because it is passed on to LayoutToolbar2Binding.bind rather
      // than stored directly.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any exception from LayoutToolbar2Binding.bind leaves this method before vp_terjemah is
      // looked up, and it is not turned into this class's missing-view error.
      LayoutToolbar2Binding binding_layoutToolbar = LayoutToolbar2Binding.bind(layoutToolbar);

      id = R.id.vp_terjemah;
      ViewPager2 vpTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (vpTerjemah == null) {
        break missingId;
      }

      // layoutToolbar holds the nested binding object, not a view; the root cast to
      // ConstraintLayout is unchecked.
      return new ActivityTerjemahBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          vpTerjemah);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
