/*
 * Binds the dialog_notification_selector layout, whose root is a CoordinatorLayout, to its app
 * bar, toolbar, two recycler views, shimmer container, empty-state group and text views. inflate
 * creates the tree and hands it to bind. bind resolves fourteen ids under the root in a fixed
 * order and builds the binding only when each one is found; otherwise it throws an exception
 * naming the first missing id. The binding holds no state beyond these final references, which the
 * private constructor sets once, and getRoot exposes the root they all sit under.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

/**
 * bind treats all fourteen views as required; none is optional. A layout variant that leaves out
 * even one of them, say shimmer, makes bind throw instead of returning a binding.
 */
public final class DialogNotificationSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView ivNotFound;

  /**
   * notificationView and preNotificationView are separate LinearLayout containers. The binding
   * looks up rvContent and rvContentPreAdzan on their own and records no parent-child link between
   * any of them.
   */
  @NonNull
  public final LinearLayout notificationView;

  @NonNull
  public final LinearLayout preNotificationView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvContentPreAdzan;

  /**
   * Typed as ShimmerFrameLayout from the Facebook shimmer library. The value is cast to that type
   * at this assignment, so the view with id shimmer must be that class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvMessageNotFound;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleAdzan;

  @NonNull
  public final MaterialTextView tvTitleNotFound;

  @NonNull
  public final MaterialTextView tvTitlePreAdzan;

  /**
   * Private and called only from bind with references already checked for null. It stores each one
   * unchanged.
   */
  private DialogNotificationSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout emptyView,
      @NonNull AppCompatImageView ivNotFound, @NonNull LinearLayout notificationView,
      @NonNull LinearLayout preNotificationView, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvContentPreAdzan, @NonNull ShimmerFrameLayout shimmer,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvMessageNotFound,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTitleAdzan,
      @NonNull MaterialTextView tvTitleNotFound, @NonNull MaterialTextView tvTitlePreAdzan) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.ivNotFound = ivNotFound;
    this.notificationView = notificationView;
    this.preNotificationView = preNotificationView;
    this.rvContent = rvContent;
    this.rvContentPreAdzan = rvContentPreAdzan;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tvMessageNotFound = tvMessageNotFound;
    this.tvTitle = tvTitle;
    this.tvTitleAdzan = tvTitleAdzan;
    this.tvTitleNotFound = tvTitleNotFound;
    this.tvTitlePreAdzan = tvTitlePreAdzan;
  }

  /**
   * Returns the CoordinatorLayout root, which is the view to display or attach. Every bound field
   * lies inside it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the call returns the inflated root rather than
   * parent. parent still supplies layout params, and the root is added to it only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static DialogNotificationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the alphabetical order of the id names, from app_bar_layout to
   * tv_title_pre_adzan. If both toolbar and tv_title are missing, only toolbar is reported.
   * tv_title is also used as an id by the murotal setting layout; the search is scoped to
   * rootView, so only the copy in this tree is found.
   */
  @NonNull
  public static DialogNotificationSelectorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_not_found;
      AppCompatImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.notification_view;
      LinearLayout notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.pre_notification_view;
      LinearLayout preNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (preNotificationView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_content_pre_adzan;
      RecyclerView rvContentPreAdzan = ViewBindings.findChildViewById(rootView, id);
      if (rvContentPreAdzan == null) {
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

      id = R.id.tv_message_not_found;
      MaterialTextView tvMessageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotFound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_adzan;
      MaterialTextView tvTitleAdzan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdzan == null) {
        break missingId;
      }

      id = R.id.tv_title_not_found;
      MaterialTextView tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      id = R.id.tv_title_pre_adzan;
      MaterialTextView tvTitlePreAdzan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreAdzan == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout's root
      // element to be a CoordinatorLayout.
      return new DialogNotificationSelectorBinding((CoordinatorLayout) rootView, appBarLayout,
          emptyView, ivNotFound, notificationView, preNotificationView, rvContent, rvContentPreAdzan,
          shimmer, toolbar, tvMessageNotFound, tvTitle, tvTitleAdzan, tvTitleNotFound,
          tvTitlePreAdzan);
    }
    // Converts the numeric id of the first missing view into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind without returning, so no binding with a null field can escape to
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
