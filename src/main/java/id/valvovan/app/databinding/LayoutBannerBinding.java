/*
 * Wraps the layout_banner layout, a ConstraintLayout root holding one required RecyclerView, so
 * callers reach the list through rvBanner. inflate builds the views and passes the root to bind.
 * bind throws with the resource name of rv_banner if that child is absent.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBanner;

  private LayoutBannerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBanner) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means rv_banner exists. The cast still requires
      // the root itself to be a ConstraintLayout.
      return new LayoutBannerBinding((ConstraintLayout) rootView, rvBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
