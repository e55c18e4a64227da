/*
 * Binds the activity_quran_ayat layout, a ConstraintLayout root holding a Material app bar, an
 * app-defined header, a ViewPager2, two progress bars, a loading text and group, a shadow view and
 * two nested bindings for the autoscroll and player sub-layouts. inflate builds the tree and
 * delegates to bind. bind resolves the ten ids in declaration order, wraps each included
 * sub-layout in its binding as soon as it is found, and throws with the first unresolved id's
 * name.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.AppBarHeader;

public final class ActivityQuranAyatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout the id app_bar_layout is a Material AppBarLayout, whereas other layouts in this
   * package use the same id for a nested toolbar binding; the field type follows each layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarHeader appBarView;

  /**
   * A ConstraintLayout Group toggles visibility for the views it references, so showing or hiding
   * loading can go through this single field.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final LinearProgressIndicator pbLoading;

  @NonNull
  public final LinearProgressIndicator pbLoadingMurrotal;

  @NonNull
  public final MaterialTextView tvLoading;

  /**
   * Nested bindings give typed access to the included autoscroll and player sub-layouts without
   * further id lookups from this root.
   */
  @NonNull
  public final LayoutAutoscrollBinding viewAutoscroll;

  @NonNull
  public final LayoutPlayerBinding viewPlayer;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final ViewPager2 vpQuran;

  private ActivityQuranAyatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarHeader appBarView,
      @NonNull Group groupLoading, @NonNull LinearProgressIndicator pbLoading,
      @NonNull LinearProgressIndicator pbLoadingMurrotal, @NonNull MaterialTextView tvLoading,
      @NonNull LayoutAutoscrollBinding viewAutoscroll, @NonNull LayoutPlayerBinding viewPlayer,
      @NonNull View viewShadow, @NonNull ViewPager2 vpQuran) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarView = appBarView;
    this.groupLoading = groupLoading;
    this.pbLoading = pbLoading;
    this.pbLoadingMurrotal = pbLoadingMurrotal;
    this.tvLoading = tvLoading;
    this.viewAutoscroll = viewAutoscroll;
    this.viewPlayer = viewPlayer;
    this.viewShadow = viewShadow;
    this.vpQuran = vpQuran;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranAyatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranAyatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new layout root that bind needs. It is attached
    // manually below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quran_ayat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranAyatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_view;
      AppBarHeader appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      LinearProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_loading_murrotal;
      LinearProgressIndicator pbLoadingMurrotal = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMurrotal == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      MaterialTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_autoscroll;
      // Included layouts are found as plain Views and then wrapped, because their type is the
      // sub-layout's root and not a field type of this class.
      View viewAutoscroll = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoscroll == null) {
        break missingId;
      }
      LayoutAutoscrollBinding binding_viewAutoscroll = LayoutAutoscrollBinding.bind(viewAutoscroll);

      id = R.id.view_player;
      // As with the autoscroll block, the player view must be found before its binding is built; a
      // missing player view skips straight to the exception.
      View viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }
      LayoutPlayerBinding binding_viewPlayer = LayoutPlayerBinding.bind(viewPlayer);

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.vp_quran;
      ViewPager2 vpQuran = ViewBindings.findChildViewById(rootView, id);
      if (vpQuran == null) {
        break missingId;
      }

      // Reaching here means all ten ids resolved; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityQuranAyatBinding((ConstraintLayout) rootView, appBarLayout, appBarView,
          groupLoading, pbLoading, pbLoadingMurrotal, tvLoading, binding_viewAutoscroll,
          binding_viewPlayer, viewShadow, vpQuran);
    }
    // id holds the last id assigned, which is the one whose lookup failed, so the message points
    // at exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
