/*
 * Builds typed access to the children of the Quran page layout so callers read fields instead of
 * looking views up by id. Both inflate overloads load activity_quran_page and pass its root to
 * bind, which looks up fourteen child ids in a fixed order. Four of the found views
 * (lyProgressMushafDownload, viewPlayer, viewTerjemah, viewTerjemahControl) are wrapped in their
 * own binding objects; the rest are stored as raw views. bind either returns an object whose
 * fields are all non-null, or throws NullPointerException naming the first id it could not find.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.AppBarHeader;

/**
 * The constructor is private, so every instance comes from bind, and the inflate overloads also
 * end in bind.
 */
public final class ActivityQuranPageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarHeader appBarView;

  @NonNull
  public final AppCompatImageView btnRotateOverlay;

  @NonNull
  public final AppBarLayout containerBottom;

  @NonNull
  public final MaterialCardView containerControl;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTerjemah;

  @NonNull
  public final FrameLayout flProgressMushafDownload;

  /**
   * Holds a binding for the included progress layout rather than a raw View, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutProgressMushafDownloadBinding lyProgressMushafDownload;

  @NonNull
  public final LinearProgressIndicator pbLoading;

  /**
   * Like lyProgressMushafDownload, this is a nested binding built from the view found under
   * R.id.view_player.
   */
  @NonNull
  public final LayoutPlayerBinding viewPlayer;

  @NonNull
  public final LayoutTerjemahBinding viewTerjemah;

  @NonNull
  public final LayoutTerjemahControlBinding viewTerjemahControl;

  @NonNull
  public final ViewPager2 vpQuran;

  private ActivityQuranPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarHeader appBarView,
      @NonNull AppCompatImageView btnRotateOverlay, @NonNull AppBarLayout containerBottom,
      @NonNull MaterialCardView containerControl, @NonNull View divider,
      @NonNull View dividerTerjemah, @NonNull FrameLayout flProgressMushafDownload,
      @NonNull LayoutProgressMushafDownloadBinding lyProgressMushafDownload,
      @NonNull LinearProgressIndicator pbLoading, @NonNull LayoutPlayerBinding viewPlayer,
      @NonNull LayoutTerjemahBinding viewTerjemah,
      @NonNull LayoutTerjemahControlBinding viewTerjemahControl, @NonNull ViewPager2 vpQuran) {
    // bind has already null-checked every argument before calling here, so the @NonNull markers on
    // the public fields hold for the object's whole life.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarView = appBarView;
    this.btnRotateOverlay = btnRotateOverlay;
    this.containerBottom = containerBottom;
    this.containerControl = containerControl;
    this.divider = divider;
    this.dividerTerjemah = dividerTerjemah;
    this.flProgressMushafDownload = flProgressMushafDownload;
    this.lyProgressMushafDownload = lyProgressMushafDownload;
    this.pbLoading = pbLoading;
    this.viewPlayer = viewPlayer;
    this.viewTerjemah = viewTerjemah;
    this.viewTerjemahControl = viewTerjemahControl;
    this.vpQuran = vpQuran;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach. The parent, when given, only
    // supplies layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_quran_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranPageBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block. Only a pass in which all fourteen
    // lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and returns null when no view carries
      // the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_view;
      AppBarHeader appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.btn_rotate_overlay;
      AppCompatImageView btnRotateOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnRotateOverlay == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      AppBarLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_control;
      MaterialCardView containerControl = ViewBindings.findChildViewById(rootView, id);
      if (containerControl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_terjemah;
      View dividerTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (dividerTerjemah == null) {
        break missingId;
      }

      id = R.id.fl_progress_mushaf_download;
      FrameLayout flProgressMushafDownload = ViewBindings.findChildViewById(rootView, id);
      if (flProgressMushafDownload == null) {
        break missingId;
      }

      id = R.id.ly_progress_mushaf_download;
      View lyProgressMushafDownload = ViewBindings.findChildViewById(rootView, id);
      if (lyProgressMushafDownload == null) {
        break missingId;
      }
      // The nested bind is handed the found view only after the null check above, so it never
      // receives null.
      LayoutProgressMushafDownloadBinding binding_lyProgressMushafDownload = LayoutProgressMushafDownloadBinding.bind(lyProgressMushafDownload);

      id = R.id.pb_loading;
      LinearProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.view_player;
      View viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }
      LayoutPlayerBinding binding_viewPlayer = LayoutPlayerBinding.bind(viewPlayer);

      id = R.id.view_terjemah;
      View viewTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (viewTerjemah == null) {
        break missingId;
      }
      LayoutTerjemahBinding binding_viewTerjemah = LayoutTerjemahBinding.bind(viewTerjemah);

      id = R.id.view_terjemah_control;
      View viewTerjemahControl = ViewBindings.findChildViewById(rootView, id);
      if (viewTerjemahControl == null) {
        break missingId;
      }
      LayoutTerjemahControlBinding binding_viewTerjemahControl = LayoutTerjemahControlBinding.bind(viewTerjemahControl);

      id = R.id.vp_quran;
      ViewPager2 vpQuran = ViewBindings.findChildViewById(rootView, id);
      if (vpQuran == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type fails
      // here with ClassCastException. On success the object holds ten raw views and four nested
      // bindings.
      return new ActivityQuranPageBinding((ConstraintLayout) rootView, appBarLayout, appBarView,
          btnRotateOverlay, containerBottom, containerControl, divider, dividerTerjemah,
          flProgressMushafDownload, binding_lyProgressMushafDownload, pbLoading, binding_viewPlayer,
          binding_viewTerjemah, binding_viewTerjemahControl, vpQuran);
    }
    // This is reached only by a break. getResourceName turns the numeric id into a
    // package:type/name string for the message, e.g. "Missing required view with ID:
    // id.valvovan.app:id/vp_quran".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one are never tried, so only the first gap in lookup order is
    // reported even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
