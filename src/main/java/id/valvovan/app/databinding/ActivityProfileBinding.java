/*
 * Gives typed, non-null access to fourteen child views of the activity_profile layout under a
 * CoordinatorLayout root, among them a collapsing toolbar, a shimmer container and an app-defined
 * menu item view. Callers get an instance only through inflate or bind. Both inflate overloads end
 * in bind, which resolves every id in a fixed order. It either builds the object with all fields
 * set or throws on the first id that has no matching view, so a half-filled binding never exists.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.ItemMenuView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout cvContinue;

  @NonNull
  public final FrameLayout cvHistory;

  @NonNull
  public final FrameLayout cvShare;

  @NonNull
  public final FrameLayout expandedImage;

  @NonNull
  public final ShapeableImageView ivProfile;

  @NonNull
  public final ItemMenuView menuHistory;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvChangeProfile;

  @NonNull
  public final MaterialTextView tvEmail;

  @NonNull
  public final MaterialTextView tvName;

  /**
   * The constructor is private, so every field value comes from a successful lookup in bind.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull LinearLayout content,
      @NonNull FrameLayout cvContinue, @NonNull FrameLayout cvHistory,
      @NonNull FrameLayout cvShare, @NonNull FrameLayout expandedImage,
      @NonNull ShapeableImageView ivProfile, @NonNull ItemMenuView menuHistory,
      @NonNull ShimmerFrameLayout shimmer, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvChangeProfile, @NonNull MaterialTextView tvEmail,
      @NonNull MaterialTextView tvName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapseToolbar = collapseToolbar;
    this.content = content;
    this.cvContinue = cvContinue;
    this.cvHistory = cvHistory;
    this.cvShare = cvShare;
    this.expandedImage = expandedImage;
    this.ivProfile = ivProfile;
    this.menuHistory = menuHistory;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tvChangeProfile = tvChangeProfile;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater derive layout params from parent,
    // while returning the inflated root instead of parent; the manual addView below then attaches
    // it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The lookup result is typed by assignment, so a view that exists under this id but has
      // another class raises ClassCastException here instead of taking the missing-id path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cv_continue;
      FrameLayout cvContinue = ViewBindings.findChildViewById(rootView, id);
      if (cvContinue == null) {
        break missingId;
      }

      id = R.id.cv_history;
      FrameLayout cvHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvHistory == null) {
        break missingId;
      }

      id = R.id.cv_share;
      FrameLayout cvShare = ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      FrameLayout expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ShapeableImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.menu_history;
      // The app's own ItemMenuView is resolved the same way as the platform and Material views.
      ItemMenuView menuHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuHistory == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change_profile;
      MaterialTextView tvChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfile == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MaterialTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All fourteen lookups succeeded to reach this point; the cast fails if the layout root is
      // not a CoordinatorLayout.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appBar, collapseToolbar,
          content, cvContinue, cvHistory, cvShare, expandedImage, ivProfile, menuHistory, shimmer,
          toolbar, tvChangeProfile, tvEmail, tvName);
    }
    // id still holds the last id tried, so the message names the view that was absent. For
    // example, if tv_change_profile is found but tv_email is not, the message names tv_email and
    // tv_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
