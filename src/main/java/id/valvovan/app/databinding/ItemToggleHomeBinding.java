/*
 * Binds the item_toggle_home layout, giving typed access to the ivToggle image and the tvMessage
 * text view under a ConstraintLayout root. Callers use inflate, which ends in bind, or call bind
 * on an existing root. bind finds iv_toggle and then tv_message and throws NullPointerException
 * naming the first one missing, so a returned binding holds both views.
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

public final class ItemToggleHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToggle;

  @NonNull
  public final MaterialTextView tvMessage;

  private ItemToggleHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToggle, @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.ivToggle = ivToggle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance for the life of the binding.
    return rootView;
  }

  @NonNull
  public static ItemToggleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToggleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment happens below, so bind receives this
    // layout's root.
    View root = inflater.inflate(R.layout.item_toggle_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToggleHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_toggle;
      AppCompatImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Needs the root to be a ConstraintLayout, or the cast throws.
      return new ItemToggleHomeBinding((ConstraintLayout) rootView, ivToggle, tvMessage);
    }
    // If only tv_message is absent, id still holds R.id.tv_message, so the exception names
    // tv_message and not iv_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
