/*
 * Binds the pray-time layout to typed fields. inflate loads R.layout.layout_pray_time and hands
 * the view to bind. bind uses the root itself as cvPrayTime, then finds five ItemPrayView rows and
 * a guide view by id, and passes them to the private constructor. An instance exists only when
 * every lookup succeeded, so no public field is ever null. A missing child makes bind throw
 * instead of returning.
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

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.ItemPrayView;

public final class LayoutPrayTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvPrayTime;

  @NonNull
  public final ItemPrayView layoutAshar;

  @NonNull
  public final ItemPrayView layoutDzuhur;

  @NonNull
  public final ItemPrayView layoutIsya;

  @NonNull
  public final ItemPrayView layoutMaghrib;

  @NonNull
  public final ItemPrayView layoutSubuh;

  @NonNull
  public final View viewGuide;

  /**
   * Only bind calls this, after all six lookups returned non-null, so the constructor stores the
   * views without checking them again.
   */
  private LayoutPrayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvPrayTime, @NonNull ItemPrayView layoutAshar,
      @NonNull ItemPrayView layoutDzuhur, @NonNull ItemPrayView layoutIsya,
      @NonNull ItemPrayView layoutMaghrib, @NonNull ItemPrayView layoutSubuh,
      @NonNull View viewGuide) {
    this.rootView = rootView;
    this.cvPrayTime = cvPrayTime;
    this.layoutAshar = layoutAshar;
    this.layoutDzuhur = layoutDzuhur;
    this.layoutIsya = layoutIsya;
    this.layoutMaghrib = layoutMaghrib;
    this.layoutSubuh = layoutSubuh;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false: it only shapes the root's layout params, and
    // attaching stays the separate step below. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_pray_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrayTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so cvPrayTime and getRoot() are the same object. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout cvPrayTime = (ConstraintLayout) rootView;

      id = R.id.layout_ashar;
      ItemPrayView layoutAshar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAshar == null) {
        break missingId;
      }

      id = R.id.layout_dzuhur;
      ItemPrayView layoutDzuhur = ViewBindings.findChildViewById(rootView, id);
      if (layoutDzuhur == null) {
        break missingId;
      }

      id = R.id.layout_isya;
      ItemPrayView layoutIsya = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsya == null) {
        break missingId;
      }

      id = R.id.layout_maghrib;
      ItemPrayView layoutMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaghrib == null) {
        break missingId;
      }

      id = R.id.layout_subuh;
      ItemPrayView layoutSubuh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubuh == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      return new LayoutPrayTimeBinding((ConstraintLayout) rootView, cvPrayTime, layoutAshar,
          layoutDzuhur, layoutIsya, layoutMaghrib, layoutSubuh, viewGuide);
    }
    // Example: if layout_ashar and layout_dzuhur are found but layout_isya is not, id still holds
    // R.id.layout_isya. getResourceName turns that into a name ending in ":id/layout_isya", which
    // the exception message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
