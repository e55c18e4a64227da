/*
 * Binds the tafsir screen layout to typed view fields. Both inflate methods build the tree from
 * R.layout.activity_tafsir and pass its root to bind. bind looks up sixteen required views by id
 * in a fixed order and hands them, with the root, to the private constructor. If any lookup comes
 * back null, bind throws instead of returning, so every field of a returned binding is non-null.
 * Fields are final and set once, and getRoot gives back the same root view that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.AppBarHeader;

public final class ActivityTafsirBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarHeader appBarView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupMenu;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearProgressIndicator pbLoading;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final MaterialTextView tvFont;

  @NonNull
  public final MaterialTextView tvLoading;

  @NonNull
  public final MaterialTextView tvSelectedTafsir;

  @NonNull
  public final MaterialTextView tvSelectedTafsirLabel;

  @NonNull
  public final MaterialTextView tvTafsirSetting;

  @NonNull
  public final View viewGuide;

  @NonNull
  public final ViewPager2 vpQuran;

  /**
   * Private, so instances come only from bind, after every argument has been found; each argument
   * is stored as given, with no checks of its own.
   */
  private ActivityTafsirBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarHeader appBarView,
      @NonNull BottomAppBar bottomAppBar, @NonNull MaterialButton btnClose,
      @NonNull Group groupLoading, @NonNull Group groupMenu, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearProgressIndicator pbLoading, @NonNull RangeSlider slider,
      @NonNull MaterialTextView tvFont, @NonNull MaterialTextView tvLoading,
      @NonNull MaterialTextView tvSelectedTafsir,
      @NonNull MaterialTextView tvSelectedTafsirLabel,
      @NonNull MaterialTextView tvTafsirSetting, @NonNull View viewGuide,
      @NonNull ViewPager2 vpQuran) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarView = appBarView;
    this.bottomAppBar = bottomAppBar;
    this.btnClose = btnClose;
    this.groupLoading = groupLoading;
    this.groupMenu = groupMenu;
    this.ivArrow = ivArrow;
    this.pbLoading = pbLoading;
    this.slider = slider;
    this.tvFont = tvFont;
    this.tvLoading = tvLoading;
    this.tvSelectedTafsir = tvSelectedTafsir;
    this.tvSelectedTafsirLabel = tvSelectedTafsirLabel;
    this.tvTafsirSetting = tvTafsirSetting;
    this.viewGuide = viewGuide;
    this.vpQuran = vpQuran;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no LayoutParams from a parent and the
   * caller must attach it itself.
   */
  @NonNull
  public static ActivityTafsirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTafsirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent build LayoutParams from the root's
    // layout attributes, while the call still returns the inflated root rather than parent;
    // attaching, when asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_tafsir, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTafsirBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out past the return and falls to the error path with id
    // still holding the failed lookup. Because lookups run in order, only the first missing view
    // is named, even when several are absent.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when none has the id. The result is cast to the declared type, so a view of a different
      // class with this id throws ClassCastException instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_view;
      AppBarHeader appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_menu;
      Group groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      LinearProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_font;
      MaterialTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      MaterialTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_selected_tafsir;
      MaterialTextView tvSelectedTafsir = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTafsir == null) {
        break missingId;
      }

      id = R.id.tv_selected_tafsir_label;
      MaterialTextView tvSelectedTafsirLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTafsirLabel == null) {
        break missingId;
      }

      id = R.id.tv_tafsir_setting;
      MaterialTextView tvTafsirSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTafsirSetting == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.id.vp_quran;
      ViewPager2 vpQuran = ViewBindings.findChildViewById(rootView, id);
      if (vpQuran == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityTafsirBinding((ConstraintLayout) rootView, appBarLayout, appBarView,
          bottomAppBar, btnClose, groupLoading, groupMenu, ivArrow, pbLoading, slider, tvFont,
          tvLoading, tvSelectedTafsir, tvSelectedTafsirLabel, tvTafsirSetting, viewGuide, vpQuran);
    }
    // getResourceName returns the full package:type/entry form, so a missing slider is reported
    // with a name ending in :id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
