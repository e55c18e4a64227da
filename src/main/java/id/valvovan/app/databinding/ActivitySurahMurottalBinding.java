/*
 * Binds the surah murottal screen layout into typed fields. inflate loads activity_surah_murottal
 * and passes its root to bind. bind looks up eleven children in a fixed order, including a
 * BottomAppBar and a PlayerView. These lookups are stored directly, with no nested bindings. If
 * every id is found, bind returns an object with all fields non-null and final. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.PlayerView;

/**
 * Convenient top-level class for holding all the bindings for a particular configuration.
 */
public final class ActivitySurahMurottalBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A BottomAppBar, found by id and stored directly, just as the top AppBarLayout is.
   */
  @NonNull
  public final BottomAppBar appBarPlayer;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleEmpty;

  /**
   * Typed as the app's PlayerView and found directly by id, so no nested binding is built for it.
   */
  @NonNull
  public final PlayerView viewPlayer;

  private ActivitySurahMurottalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BottomAppBar appBarPlayer,
      @NonNull AppCompatEditText etSearch, @NonNull Group groupEmpty,
      @NonNull AppCompatImageView ivEmpty, @NonNull RecyclerView rvContent,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTitleEmpty,
      @NonNull PlayerView viewPlayer) {
    // bind checks every argument for null before calling this constructor, so no field is ever
    // null.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarPlayer = appBarPlayer;
    this.etSearch = etSearch;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurahMurottalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurahMurottalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false. The parent, if any, only provides layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_surah_murottal, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurahMurottalBinding bind(@NonNull View rootView) {
    // id tracks the id most recently tried, which is what the failure path reports.
    int id;
    // Any null lookup breaks out of this block. The return inside it runs only when all eleven
    // lookups succeed.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the children of rootView and gives null when no child has this
      // id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_player;
      BottomAppBar appBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (appBarPlayer == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      MaterialTextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = R.id.view_player;
      // PlayerView is the last lookup, so a missing player is reported only when every earlier
      // view was found.
      PlayerView viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ActivitySurahMurottalBinding((ConstraintLayout) rootView, appBarLayout, appBarPlayer,
          etSearch, groupEmpty, ivEmpty, rvContent, toolbar, tvMessage, tvTitle, tvTitleEmpty,
          viewPlayer);
    }
    // getResourceName gives the package:type/name form of the missing id, e.g.
    // "id.valvovan.app:id/view_player".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if app_bar_player is absent, the break happens with id equal to
    // R.id.app_bar_player, and the nine lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
