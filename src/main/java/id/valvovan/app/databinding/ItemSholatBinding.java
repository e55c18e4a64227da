/*
 * Binds the item_sholat layout's three child views, one image and two text views, to final fields.
 * inflate builds the layout, by default without attaching it, and passes the root to bind, which
 * checks each ID in order and constructs the binding only when all three are present; otherwise it
 * throws, naming the missing ID.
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

public final class ItemSholatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPray;

  @NonNull
  public final MaterialTextView tvPrayName;

  @NonNull
  public final MaterialTextView tvPrayTime;

  private ItemSholatBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPray,
      @NonNull MaterialTextView tvPrayName, @NonNull MaterialTextView tvPrayTime) {
    this.rootView = rootView;
    this.ivPray = ivPray;
    this.tvPrayName = tvPrayName;
    this.tvPrayTime = tvPrayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSholatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSholatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the result the layout root, which bind expects, while the parent only
    // supplies layout params; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sholat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSholatBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so after a break it is the one not found.
    missingId: {
      id = R.id.iv_pray;
      AppCompatImageView ivPray = ViewBindings.findChildViewById(rootView, id);
      if (ivPray == null) {
        break missingId;
      }

      id = R.id.tv_pray_name;
      MaterialTextView tvPrayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayName == null) {
        break missingId;
      }

      id = R.id.tv_pray_time;
      MaterialTextView tvPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSholatBinding((ConstraintLayout) rootView, ivPray, tvPrayName, tvPrayTime);
    }
    // For example, a missing tv_pray_name ends the block with id at that ID, and tv_pray_time is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
