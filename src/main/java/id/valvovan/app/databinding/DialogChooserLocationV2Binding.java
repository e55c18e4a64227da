/*
 * Gives typed, non-null access to the views of the dialog_chooser_location_v2 layout, whose root
 * is a CoordinatorLayout. The inflate methods build the view tree and hand its root to bind, which
 * checks fifteen required children by id in a fixed order. If all are present, bind returns a
 * binding; the first absent one ends the search with an exception naming its id. Each reference is
 * final, so the binding stays tied to the tree it was bound to.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogChooserLocationV2Binding implements ViewBinding {
  /**
   * This is the top of the tree. bind casts the given root to CoordinatorLayout, so this binding
   * cannot wrap a layout whose top element is of another type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is filled only from a lookup that bind has already null-checked, so none is
   * ever null on a built binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNotFound;

  @NonNull
  public final LinearLayout notificationView;

  @NonNull
  public final ConstraintLayout preNotificationView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwitchMaterial swReminder;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvMessageNotFound;

  @NonNull
  public final MaterialTextView tvPreAdzanTitle;

  @NonNull
  public final MaterialTextView tvReminder;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleNotFound;

  /**
   * The constructor is reachable only from bind, which guarantees that all fifteen child views
   * passed their checks.
   */
  private DialogChooserLocationV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout emptyView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivNotFound,
      @NonNull LinearLayout notificationView, @NonNull ConstraintLayout preNotificationView,
      @NonNull RecyclerView rvContent, @NonNull ShimmerFrameLayout shimmer,
      @NonNull SwitchMaterial swReminder, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvMessageNotFound, @NonNull MaterialTextView tvPreAdzanTitle,
      @NonNull MaterialTextView tvReminder, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvTitleNotFound) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.ivIcon = ivIcon;
    this.ivNotFound = ivNotFound;
    this.notificationView = notificationView;
    this.preNotificationView = preNotificationView;
    this.rvContent = rvContent;
    this.shimmer = shimmer;
    this.swReminder = swReminder;
    this.toolbar = toolbar;
    this.tvMessageNotFound = tvMessageNotFound;
    this.tvPreAdzanTitle = tvPreAdzanTitle;
    this.tvReminder = tvReminder;
    this.tvTitle = tvTitle;
    this.tvTitleNotFound = tvTitleNotFound;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooserLocationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooserLocationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching, if asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.dialog_chooser_location_v2, parent, false);
    // If attachToParent is true and the parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooserLocationV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, so a
    // binding exists only when every lookup succeeded.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById gives null, not an exception, for an absent id, so each step tests for
      // null itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_not_found;
      AppCompatImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.notification_view;
      // The declared type must match the view the layout holds under this id. If the view found is
      // of another type, the assignment fails with ClassCastException.
      LinearLayout notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.pre_notification_view;
      ConstraintLayout preNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (preNotificationView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.sw_reminder;
      SwitchMaterial swReminder = ViewBindings.findChildViewById(rootView, id);
      if (swReminder == null) {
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

      id = R.id.tv_pre_adzan_title;
      MaterialTextView tvPreAdzanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreAdzanTitle == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      MaterialTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_not_found;
      MaterialTextView tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new DialogChooserLocationV2Binding((CoordinatorLayout) rootView, appBarLayout,
          emptyView, ivIcon, ivNotFound, notificationView, preNotificationView, rvContent, shimmer,
          swReminder, toolbar, tvMessageNotFound, tvPreAdzanTitle, tvReminder, tvTitle,
          tvTitleNotFound);
    }
    // id is left at the last value assigned, which is the one whose lookup failed. getResourceName
    // renders it as a full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss. A tree lacking both sw_reminder and toolbar is reported as
    // missing only sw_reminder, since it is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
