/*
 * Binds the about screen's layout to typed view references. inflate loads activity_about and hands
 * the root to bind, which looks up every required child and returns a binding holding all of them,
 * or throws an exception naming the first one it cannot find. Callers reach the children through
 * the public final fields and the root through getRoot, and none of these change after
 * construction.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

/**
 * Instances come only from bind through the private constructor, so every field is set once any
 * instance exists.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root it is given to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCardView containerUpdate;

  @NonNull
  public final MaterialTextView tvChangeLog;

  @NonNull
  public final MaterialTextView tvUpdateLogTitle;

  @NonNull
  public final MaterialTextView tvVersion;

  @NonNull
  public final MaterialTextView tvVersionTitle;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull MaterialButton btnUpdate,
      @NonNull MaterialCardView containerUpdate, @NonNull MaterialTextView tvChangeLog,
      @NonNull MaterialTextView tvUpdateLogTitle, @NonNull MaterialTextView tvVersion,
      @NonNull MaterialTextView tvVersionTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnUpdate = btnUpdate;
    this.containerUpdate = containerUpdate;
    this.tvChangeLog = tvChangeLog;
    this.tvUpdateLogTitle = tvUpdateLogTitle;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written in the layout's root element are not applied and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself; a given parent still
    // supplies layout params. Attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw, and id still holds the ID whose
    // lookup failed.
    missingId: {
      View appBarLayout;
      id = R.id.app_bar_layout;
      appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own binding before the later lookups run.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.container_update;
      MaterialCardView containerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (containerUpdate == null) {
        break missingId;
      }

      id = R.id.tv_change_log;
      MaterialTextView tvChangeLog = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLog == null) {
        break missingId;
      }

      id = R.id.tv_update_log_title;
      MaterialTextView tvUpdateLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      MaterialTextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, binding_appBarLayout, btnUpdate,
          containerUpdate, tvChangeLog, tvUpdateLogTitle, tvVersion, tvVersionTitle);
    }
    // Example: if tv_version is absent while the five lookups before it succeed, id is
    // R.id.tv_version here and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
