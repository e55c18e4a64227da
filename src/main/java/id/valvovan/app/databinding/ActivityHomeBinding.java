/*
 * Holds typed references to the views of the activity_home layout so callers need not look them up
 * by id. A caller gets an instance in one of two ways: from inflate, which builds the layout and
 * hands its root to bind, or from bind directly on a root that is already inflated. bind resolves
 * each required id among the root's descendants in a fixed order. It wraps the layout_list_histori
 * subtree in its own LayoutListHistoriTilawahBinding and passes everything to the private
 * constructor. The first id it cannot find ends the whole bind with a NullPointerException naming
 * that id. Every field is final, so the references stay tied to the one view tree they were bound
 * from.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.BannerView;
import id.valvovan.app.presentation.custom.HighlightView;
import id.valvovan.app.presentation.custom.HomeHeaderView;
import id.valvovan.app.presentation.custom.MushafDownloadProgressView;

/**
 * Suppresses warnings for public fields that no caller reads; every view is still looked up and
 * checked in bind whether or not it is used.
 */
@SuppressWarnings("unused")
public final class ActivityHomeBinding implements ViewBinding {

  /**
   * The top-level view of the bound tree, exposed only through getRoot; bind casts the passed root
   * to ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final MaterialButton btnHistori;

  @NonNull
  public final ConstraintLayout clMitra;

  @NonNull
  public final ConstraintLayout clMurottal;

  @NonNull
  public final ConstraintLayout clTafsir;

  @NonNull
  public final AppBarLayout containerBottom;

  @NonNull
  public final ConstraintLayout cvMenu;

  @NonNull
  public final MaterialTextView cvSearch;

  @NonNull
  public final MushafDownloadProgressView flProgressMushafDownload;

  @NonNull
  public final Group groupLocationAction;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconMurottal;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivNextMurottal;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final HighlightView layoutHighlight;

  /**
   * Not a view but a nested binding over the layout_list_histori subtree, built in bind by
   * LayoutListHistoriTilawahBinding.bind, so that subtree's children are reached through this
   * object rather than by separate lookups here.
   */
  @NonNull
  public final LayoutListHistoriTilawahBinding layoutListHistori;

  @NonNull
  public final HomeHeaderView layoutPray;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvMitra;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView tvDetailMitra;

  @NonNull
  public final MaterialTextView tvEmptyHistoryMessage;

  @NonNull
  public final MaterialTextView tvHistoriTitle;

  @NonNull
  public final MaterialTextView tvLocation;

  @NonNull
  public final MaterialTextView tvMenuTitle;

  @NonNull
  public final MaterialTextView tvMitra;

  @NonNull
  public final MaterialTextView tvMurottalTitle;

  @NonNull
  public final MaterialTextView tvTafsirTitle;

  /**
   * Declared as a plain View, so only View methods are available without a cast; bind only checks
   * that some view with the view_header id exists.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   * The parameter order must match the argument order in bind exactly: many neighbours share a
   * type, so a swap would still compile but wire the wrong view into a field.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView bannerView,
      @NonNull MaterialButton btnHistori, @NonNull ConstraintLayout clMitra,
      @NonNull ConstraintLayout clMurottal, @NonNull ConstraintLayout clTafsir,
      @NonNull AppBarLayout containerBottom, @NonNull ConstraintLayout cvMenu,
      @NonNull MaterialTextView cvSearch,
      @NonNull MushafDownloadProgressView flProgressMushafDownload,
      @NonNull Group groupLocationAction, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivIconMurottal, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivNextMurottal,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivSettings,
      @NonNull HighlightView layoutHighlight,
      @NonNull LayoutListHistoriTilawahBinding layoutListHistori,
      @NonNull HomeHeaderView layoutPray, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvMitra, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView tvDetailMitra, @NonNull MaterialTextView tvEmptyHistoryMessage,
      @NonNull MaterialTextView tvHistoriTitle, @NonNull MaterialTextView tvLocation,
      @NonNull MaterialTextView tvMenuTitle, @NonNull MaterialTextView tvMitra,
      @NonNull MaterialTextView tvMurottalTitle, @NonNull MaterialTextView tvTafsirTitle,
      @NonNull View viewHeader) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnHistori = btnHistori;
    this.clMitra = clMitra;
    this.clMurottal = clMurottal;
    this.clTafsir = clTafsir;
    this.containerBottom = containerBottom;
    this.cvMenu = cvMenu;
    this.cvSearch = cvSearch;
    this.flProgressMushafDownload = flProgressMushafDownload;
    this.groupLocationAction = groupLocationAction;
    this.ivIcon = ivIcon;
    this.ivIconMurottal = ivIconMurottal;
    this.ivLocation = ivLocation;
    this.ivNext = ivNext;
    this.ivNextMurottal = ivNextMurottal;
    this.ivProfile = ivProfile;
    this.ivSettings = ivSettings;
    this.layoutHighlight = layoutHighlight;
    this.layoutListHistori = layoutListHistori;
    this.layoutPray = layoutPray;
    this.rvMenu = rvMenu;
    this.rvMitra = rvMitra;
    this.scrollView = scrollView;
    this.tvDetailMitra = tvDetailMitra;
    this.tvEmptyHistoryMessage = tvEmptyHistoryMessage;
    this.tvHistoriTitle = tvHistoriTitle;
    this.tvLocation = tvLocation;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMitra = tvMitra;
    this.tvMurottalTitle = tvMurottalTitle;
    this.tvTafsirTitle = tvTafsirTitle;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build LayoutParams from and the root
   * element's layout_ attributes are dropped.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns the layout's own root rather than
    // parent. parent still supplies LayoutParams for that root, and attaching is done by hand
    // below so that bind always receives the activity_home root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_home tree, and lookups search its descendants. Each
   * found view is cast to the local's type at assignment, so a view with a matching id but a
   * different class throws ClassCastException.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break out of the labeled block, it still holds the
    // id that failed; the code after the block turns it into the error message.
    int id;
    // Labeled block used as the single failure exit: each missing view breaks out to the throw
    // below instead of repeating the error code. Checks run in field declaration order and stop at
    // the first absent view, so only that id is reported even when several are absent.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_histori;
      MaterialButton btnHistori = ViewBindings.findChildViewById(rootView, id);
      if (btnHistori == null) {
        break missingId;
      }

      id = R.id.cl_mitra;
      ConstraintLayout clMitra = ViewBindings.findChildViewById(rootView, id);
      if (clMitra == null) {
        break missingId;
      }

      id = R.id.cl_murottal;
      ConstraintLayout clMurottal = ViewBindings.findChildViewById(rootView, id);
      if (clMurottal == null) {
        break missingId;
      }

      id = R.id.cl_tafsir;
      ConstraintLayout clTafsir = ViewBindings.findChildViewById(rootView, id);
      if (clTafsir == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      AppBarLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.cv_menu;
      ConstraintLayout cvMenu = ViewBindings.findChildViewById(rootView, id);
      if (cvMenu == null) {
        break missingId;
      }

      id = R.id.cv_search;
      MaterialTextView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.fl_progress_mushaf_download;
      MushafDownloadProgressView flProgressMushafDownload = ViewBindings.findChildViewById(rootView, id);
      if (flProgressMushafDownload == null) {
        break missingId;
      }

      id = R.id.group_location_action;
      Group groupLocationAction = ViewBindings.findChildViewById(rootView, id);
      if (groupLocationAction == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_murottal;
      AppCompatImageView ivIconMurottal = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMurottal == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_next_murottal;
      AppCompatImageView ivNextMurottal = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMurottal == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layout_highlight;
      HighlightView layoutHighlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = R.id.layout_list_histori;
      // Looked up as a plain View because it is the root of an included layout; a nested binding
      // is built from it on the next step.
      View layoutListHistori = ViewBindings.findChildViewById(rootView, id);
      if (layoutListHistori == null) {
        break missingId;
      }
      // Runs the nested bind before the remaining lookups, so any exception it throws propagates
      // from here before layout_pray and the views after it are checked.
      LayoutListHistoriTilawahBinding binding_layoutListHistori = LayoutListHistoriTilawahBinding.bind(layoutListHistori);

      id = R.id.layout_pray;
      HomeHeaderView layoutPray = ViewBindings.findChildViewById(rootView, id);
      if (layoutPray == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_mitra;
      RecyclerView rvMitra = ViewBindings.findChildViewById(rootView, id);
      if (rvMitra == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_detail_mitra;
      MaterialTextView tvDetailMitra = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMitra == null) {
        break missingId;
      }

      id = R.id.tv_empty_history_message;
      MaterialTextView tvEmptyHistoryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHistoryMessage == null) {
        break missingId;
      }

      id = R.id.tv_histori_title;
      MaterialTextView tvHistoriTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoriTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      MaterialTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_mitra;
      MaterialTextView tvMitra = ViewBindings.findChildViewById(rootView, id);
      if (tvMitra == null) {
        break missingId;
      }

      id = R.id.tv_murottal_title;
      MaterialTextView tvMurottalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMurottalTitle == null) {
        break missingId;
      }

      id = R.id.tv_tafsir_title;
      MaterialTextView tvTafsirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirTitle == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block, so every argument is non-null; the cast
      // assumes the activity_home root is a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bannerView, btnHistori, clMitra,
          clMurottal, clTafsir, containerBottom, cvMenu, cvSearch, flProgressMushafDownload,
          groupLocationAction, ivIcon, ivIconMurottal, ivLocation, ivNext, ivNextMurottal,
          ivProfile, ivSettings, layoutHighlight, binding_layoutListHistori, layoutPray, rvMenu,
          rvMitra, scrollView, tvDetailMitra, tvEmptyHistoryMessage, tvHistoriTitle, tvLocation,
          tvMenuTitle, tvMitra, tvMurottalTitle, tvTafsirTitle, viewHeader);
    }
    // Example: if cl_tafsir is absent, the first four lookups succeed, id is left as
    // R.id.cl_tafsir, and getResourceName turns that integer into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially bound instance is ever returned: a caller gets either every reference or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
