/*
 * Binds the layout_highlight_v2 view tree and exposes its eleven required child views as typed
 * final fields. Both inflate overloads inflate the layout and pass the root to bind. bind can also
 * be called on a tree inflated elsewhere. It resolves each child by ID in a fixed order; the first
 * missing one makes it throw a NullPointerException with that ID's resource name. Otherwise it
 * builds the instance through the private constructor, so every field of a returned binding is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.timer.NormalCountDownView;

public final class LayoutHighlightV2Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root it is given to ConstraintLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout groupNoLocation;

  @NonNull
  public final LinearLayout groupPrayTime;

  @NonNull
  public final AppCompatImageView ivAdzan;

  @NonNull
  public final AppCompatImageView ivQibla;

  /**
   * Despite the tv prefix this is a MaterialButton, so button APIs such as click handling and
   * icons apply to it, not only text.
   */
  @NonNull
  public final MaterialButton tvActionLocation;

  @NonNull
  public final MaterialTextView tvNoInternetMessage;

  @NonNull
  public final MaterialTextView tvNoLocationMessage;

  @NonNull
  public final MaterialTextView tvPray;

  /**
   * Typed as the NormalCountDownView custom view rather than a text view, so countdown display
   * goes through that view's own API.
   */
  @NonNull
  public final NormalCountDownView tvPrayCountdown;

  @NonNull
  public final MaterialTextView tvPrayDetail;

  @NonNull
  public final MaterialTextView tvPrayTime;

  /**
   * Private; only bind creates instances, after checking each argument for null.
   */
  private LayoutHighlightV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groupNoLocation, @NonNull LinearLayout groupPrayTime,
      @NonNull AppCompatImageView ivAdzan, @NonNull AppCompatImageView ivQibla,
      @NonNull MaterialButton tvActionLocation, @NonNull MaterialTextView tvNoInternetMessage,
      @NonNull MaterialTextView tvNoLocationMessage, @NonNull MaterialTextView tvPray,
      @NonNull NormalCountDownView tvPrayCountdown, @NonNull MaterialTextView tvPrayDetail,
      @NonNull MaterialTextView tvPrayTime) {
    this.rootView = rootView;
    this.groupNoLocation = groupNoLocation;
    this.groupPrayTime = groupPrayTime;
    this.ivAdzan = ivAdzan;
    this.ivQibla = ivQibla;
    this.tvActionLocation = tvActionLocation;
    this.tvNoInternetMessage = tvNoInternetMessage;
    this.tvNoLocationMessage = tvNoLocationMessage;
    this.tvPray = tvPray;
    this.tvPrayCountdown = tvPrayCountdown;
    this.tvPrayDetail = tvPrayDetail;
    this.tvPrayTime = tvPrayTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has default layout params until it is added somewhere.
   */
  @NonNull
  public static LayoutHighlightV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutHighlightV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs, rather
    // than parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_highlight_v2, parent, false);
    // Attaching is done here by hand so that root stays the layout's own view when it is passed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ConstraintLayout and that contains all
   * eleven IDs under it.
   */
  @NonNull
  public static LayoutHighlightV2Binding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block jumps to the throw below, leaving id set to the ID that was
    // not found.
    missingId: {
      // The first absent view stops the lookups, so only one missing ID is reported even when
      // several are absent.
      id = R.id.group_no_location;
      LinearLayout groupNoLocation = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLocation == null) {
        break missingId;
      }

      id = R.id.group_pray_time;
      LinearLayout groupPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (groupPrayTime == null) {
        break missingId;
      }

      id = R.id.iv_adzan;
      AppCompatImageView ivAdzan = ViewBindings.findChildViewById(rootView, id);
      if (ivAdzan == null) {
        break missingId;
      }

      id = R.id.iv_qibla;
      AppCompatImageView ivQibla = ViewBindings.findChildViewById(rootView, id);
      if (ivQibla == null) {
        break missingId;
      }

      id = R.id.tv_action_location;
      MaterialButton tvActionLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvActionLocation == null) {
        break missingId;
      }

      id = R.id.tv_no_internet_message;
      MaterialTextView tvNoInternetMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_location_message;
      MaterialTextView tvNoLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationMessage == null) {
        break missingId;
      }

      id = R.id.tv_pray;
      MaterialTextView tvPray = ViewBindings.findChildViewById(rootView, id);
      if (tvPray == null) {
        break missingId;
      }

      id = R.id.tv_pray_countdown;
      NormalCountDownView tvPrayCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayCountdown == null) {
        break missingId;
      }

      id = R.id.tv_pray_detail;
      MaterialTextView tvPrayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayDetail == null) {
        break missingId;
      }

      id = R.id.tv_pray_time;
      MaterialTextView tvPrayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new LayoutHighlightV2Binding((ConstraintLayout) rootView, groupNoLocation,
          groupPrayTime, ivAdzan, ivQibla, tvActionLocation, tvNoInternetMessage,
          tvNoLocationMessage, tvPray, tvPrayCountdown, tvPrayDetail, tvPrayTime);
    }
    // For example, a missing iv_adzan leaves id equal to R.id.iv_adzan, and its full resource name
    // ending in id/iv_adzan is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
