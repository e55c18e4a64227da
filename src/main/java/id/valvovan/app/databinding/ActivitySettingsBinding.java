/*
 * Binds the settings screen layout: inflate loads activity_settings and hands its root to bind.
 * bind resolves the toolbar include as a nested LayoutToolbarBinding, then finds three
 * ItemMenuView entries. A missing id stops bind with a NullPointerException naming that id. A
 * successful bind yields an object whose fields are fixed and all non-null.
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

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.ItemMenuView;

/**
 * Convenient top-level class for holding all the bindings for a particular configuration.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the field name, this is a nested binding for the view found under R.id.app_bar_layout,
   * not an AppBarLayout.
   */
  @NonNull
  public final LayoutToolbarBinding appBarLayout;

  @NonNull
  public final ItemMenuView menuAbout;

  @NonNull
  public final ItemMenuView menuLocation;

  @NonNull
  public final ItemMenuView menuPray;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding appBarLayout, @NonNull ItemMenuView menuAbout,
      @NonNull ItemMenuView menuLocation, @NonNull ItemMenuView menuPray) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.menuAbout = menuAbout;
    this.menuLocation = menuLocation;
    this.menuPray = menuPray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attaching is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the menu lookups and only on a non-null view.
      LayoutToolbarBinding binding_appBarLayout = LayoutToolbarBinding.bind(appBarLayout);

      id = R.id.menu_about;
      ItemMenuView menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.menu_location;
      ItemMenuView menuLocation = ViewBindings.findChildViewById(rootView, id);
      if (menuLocation == null) {
        break missingId;
      }

      id = R.id.menu_pray;
      ItemMenuView menuPray = ViewBindings.findChildViewById(rootView, id);
      if (menuPray == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_appBarLayout,
          menuAbout, menuLocation, menuPray);
    }
    // id holds the last id tried, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
