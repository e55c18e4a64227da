/*
 * Wraps the root of the activity_panduan_hafalan layout and keeps typed references to an included
 * toolbar and two text views, so callers don't repeat id lookups. Either inflate method builds the
 * view tree and passes it to bind. bind finds each required child in a fixed order and builds the
 * holder only when all of them exist. Every reference is a final field set once in the private
 * constructor.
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

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ActivityPanduanHafalanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a raw View: bind wraps the included toolbar view with
   * LayoutToolbarBinding.bind before storing it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final MaterialTextView tvMessageHafalan;

  @NonNull
  public final MaterialTextView tvTitleHafalan;

  private ActivityPanduanHafalanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull MaterialTextView tvMessageHafalan,
      @NonNull MaterialTextView tvTitleHafalan) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tvMessageHafalan = tvMessageHafalan;
    this.tvTitleHafalan = tvTitleHafalan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanduanHafalanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanduanHafalanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is left to the next step; a
    // true attachToParent with a null parent fails there on addView.
    View root = inflater.inflate(R.layout.activity_panduan_hafalan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanduanHafalanBinding bind(@NonNull View rootView) {
    // Reports the first required view that cannot be found.
    int id;
    // Each step stores id before its lookup, so a break leaves id on the first missing view; e.g.
    // with tv_message_hafalan absent, tv_title_hafalan is never looked up and the message names
    // tv_message_hafalan.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.tv_message_hafalan;
      MaterialTextView tvMessageHafalan = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHafalan == null) {
        break missingId;
      }

      id = R.id.tv_title_hafalan;
      MaterialTextView tvTitleHafalan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHafalan == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPanduanHafalanBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          tvMessageHafalan, tvTitleHafalan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
