/*
 * Binds the activity_foundation_profile layout, whose root is a FrameLayout, to two nested
 * bindings rather than to single views. The views with IDs content and shimmer are each handed to
 * the bind method of their own binding class. Inflation follows the same path as the other
 * bindings: inflate ends in bind, which throws with the first missing ID.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class ActivityFoundationProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the content view, so that view's children are reached through
   * this field rather than directly.
   */
  @NonNull
  public final ContentFoundationProfileBinding content;

  @NonNull
  public final PlaceholderFoundationProfileBinding shimmer;

  private ActivityFoundationProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ContentFoundationProfileBinding content,
      @NonNull PlaceholderFoundationProfileBinding shimmer) {
    this.rootView = rootView;
    this.content = content;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoundationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it is only used to supply
   * layout params during inflation.
   */
  @NonNull
  public static ActivityFoundationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_foundation_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoundationProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before shimmer is looked up, so any failure inside that call surfaces
      // first, even if shimmer is also absent.
      ContentFoundationProfileBinding binding_content = ContentFoundationProfileBinding.bind(content);

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      PlaceholderFoundationProfileBinding binding_shimmer = PlaceholderFoundationProfileBinding.bind(shimmer);

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityFoundationProfileBinding((FrameLayout) rootView, binding_content,
          binding_shimmer);
    }
    // Only content or shimmer can be named here; views inside them are checked by the nested bind
    // calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
