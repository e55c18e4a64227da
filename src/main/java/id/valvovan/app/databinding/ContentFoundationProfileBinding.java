/*
 * Binds R.layout.content_foundation_profile, whose root is a CoordinatorLayout, to typed fields.
 * Both inflate paths build the tree and hand its root to bind, which looks up fourteen views by id
 * in a fixed order. bind also stores the root a second time as content. A failed lookup throws
 * with the missing id's name, so a returned binding has no null field.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ContentFoundationProfileBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it, and content refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout cardAbout;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  /**
   * Same object as rootView and the value getRoot returns, exposed as a public field; it is never
   * looked up by id.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final FrameLayout expandedImage;

  @NonNull
  public final ShapeableImageView ivRaiser;

  @NonNull
  public final RecyclerView rvCampaign;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvRaiser;

  @NonNull
  public final MaterialTextView tvRaiserVerification;

  @NonNull
  public final MaterialTextView tvSeeMore;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Takes the root twice, once as rootView and once as content; bind passes the same view for
   * both.
   */
  private ContentFoundationProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout cardAbout,
      @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull CoordinatorLayout content,
      @NonNull FrameLayout expandedImage, @NonNull ShapeableImageView ivRaiser,
      @NonNull RecyclerView rvCampaign, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView toolbarTitle,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvRaiser,
      @NonNull MaterialTextView tvRaiserVerification, @NonNull MaterialTextView tvSeeMore,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardAbout = cardAbout;
    this.collapseToolbar = collapseToolbar;
    this.content = content;
    this.expandedImage = expandedImage;
    this.ivRaiser = ivRaiser;
    this.rvCampaign = rvCampaign;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDescription = tvDescription;
    this.tvRaiser = tvRaiser;
    this.tvRaiserVerification = tvRaiserVerification;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFoundationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFoundationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the inflated root. The root is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_foundation_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFoundationProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and a null result breaks here to the error path, so only the
    // first absent view in that order is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_about;
      FrameLayout cardAbout = ViewBindings.findChildViewById(rootView, id);
      if (cardAbout == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      // content is taken as the root itself, cast rather than searched, because findChildViewById
      // looks only below the root. No id is recorded, so this step cannot reach the missing-view
      // error, though a root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.expandedImage;
      FrameLayout expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.iv_raiser;
      ShapeableImageView ivRaiser = ViewBindings.findChildViewById(rootView, id);
      if (ivRaiser == null) {
        break missingId;
      }

      id = R.id.rv_campaign;
      RecyclerView rvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaign == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The same R.id.toolbar is bound as GeneralToolbar in the bookmark binding. In this layout
      // the view with that id must be a MaterialToolbar, otherwise the assignment throws
      // ClassCastException.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_raiser;
      MaterialTextView tvRaiser = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiser == null) {
        break missingId;
      }

      id = R.id.tv_raiser_verification;
      MaterialTextView tvRaiserVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiserVerification == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      MaterialTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast repeats the one made for content and yields the same object.
      return new ContentFoundationProfileBinding((CoordinatorLayout) rootView, appBar, cardAbout,
          collapseToolbar, content, expandedImage, ivRaiser, rvCampaign, swipeToRefresh, toolbar,
          toolbarTitle, tvDescription, tvRaiser, tvRaiserVerification, tvSeeMore, tvTitle);
    }
    // getResourceName turns the recorded int back into package:id/name form, for example ending in
    // :id/tv_see_more when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
