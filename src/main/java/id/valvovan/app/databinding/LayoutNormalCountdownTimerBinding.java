/*
 * Binds a countdown layout whose six text views are placed directly into a caller-supplied parent,
 * exposing them as fields. Unlike a binding that owns its own root, inflate requires a parent,
 * inflates into it and binds the parent itself, so getRoot returns that parent. bind finds the six
 * views by ID in order and throws a NullPointerException naming the first missing one; otherwise
 * every field of the result is non-null.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class LayoutNormalCountdownTimerBinding implements ViewBinding {
  /**
   * Typed as a plain View and never cast, because the root is whatever container the views were
   * inflated into, not a view of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourLabel;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvMinutesLabel;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvSecondsLabel;

  private LayoutNormalCountdownTimerBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvHourLabel,
      @NonNull AppCompatTextView tvMinutes, @NonNull AppCompatTextView tvMinutesLabel,
      @NonNull AppCompatTextView tvSeconds, @NonNull AppCompatTextView tvSecondsLabel) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvMinutes = tvMinutes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.tvSeconds = tvSeconds;
    this.tvSecondsLabel = tvSecondsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only one overload exists because the layout cannot stand alone; it always needs a container to
   * receive its views.
   */
  @NonNull
  public static LayoutNormalCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so the layout's views become parent's descendants; the
    // return value is ignored because the lookups below search under parent.
    inflater.inflate(R.layout.layout_normal_countdown_timer, parent);
    // Binding parent makes it the root, so getRoot gives the caller's own container back.
    return bind(parent);
  }

  /**
   * The given root must have all six IDs among its descendants; no cast is applied, so any View
   * type is accepted.
   */
  @NonNull
  public static LayoutNormalCountdownTimerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id holding the ID that was not found, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourLabel;
      AppCompatTextView tvHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLabel == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvMinutesLabel;
      AppCompatTextView tvMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesLabel == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvSecondsLabel;
      AppCompatTextView tvSecondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsLabel == null) {
        break missingId;
      }

      return new LayoutNormalCountdownTimerBinding(rootView, tvHour, tvHourLabel, tvMinutes,
          tvMinutesLabel, tvSeconds, tvSecondsLabel);
    }
    // For example, if tvSecondsLabel is absent, id is R.id.tvSecondsLabel, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
