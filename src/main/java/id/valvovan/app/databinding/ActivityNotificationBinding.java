/*
 * Holds typed references to the views of the activity_notification layout. inflate builds the
 * layout and passes its root to bind, which wraps the app_bar_layout subtree in a
 * LayoutToolbarBinding and then finds each remaining view. The first absent id ends bind with a
 * NullPointerException carrying that id's resource name; otherwise the views go to the private
 * constructor.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

@SuppressWarnings("unused")
public final class ActivityNotificationBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the toolbar subtree's fields are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final MaterialTextView tvEmptyMessage;

  @NonNull
  public final MaterialTextView tvEmptyTitle;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull AppCompatImageView ivEmpty,
      @NonNull MaterialTextView tvEmptyMessage, @NonNull MaterialTextView tvEmptyTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivEmpty = ivEmpty;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root reaches bind. A non-null parent is required
    // when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the other lookups, so any exception it throws propagates
      // before iv_empty is checked.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      MaterialTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      MaterialTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((ConstraintLayout) rootView, binding_appBarLayout,
          ivEmpty, tvEmptyMessage, tvEmptyTitle);
    }
    // Example: if tv_empty_title is absent, the three earlier checks pass and id is left as
    // R.id.tv_empty_title, which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
