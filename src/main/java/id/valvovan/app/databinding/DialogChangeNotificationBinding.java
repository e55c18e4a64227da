/*
 * Binds the dialog_change_notification layout, a MaterialCardView holding two buttons, a
 * SwitchMaterial and five text views, to final fields so callers can read and change them without
 * lookups. Both inflate overloads build the tree from that layout and pass it to bind. bind
 * resolves the eight child ids in field order and builds the binding only when none is missing.
 * Otherwise it throws a NullPointerException whose message carries the resource name of the first
 * absent child.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogChangeNotificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAktifkan;

  @NonNull
  public final MaterialButton btnLater;

  /**
   * The binding holds only the view reference; the switch's checked state is read from and written
   * to the view itself.
   */
  @NonNull
  public final SwitchMaterial swReminder;

  @NonNull
  public final MaterialTextView tvNotificationType;

  @NonNull
  public final MaterialTextView tvPrayName;

  @NonNull
  public final MaterialTextView tvPrayNotification;

  @NonNull
  public final MaterialTextView tvReminder;

  @NonNull
  public final MaterialTextView tvSwitch;

  /**
   * Private, so bind is the one route to an instance, and every field is non-null by the time it
   * is set.
   */
  private DialogChangeNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAktifkan, @NonNull MaterialButton btnLater,
      @NonNull SwitchMaterial swReminder, @NonNull MaterialTextView tvNotificationType,
      @NonNull MaterialTextView tvPrayName, @NonNull MaterialTextView tvPrayNotification,
      @NonNull MaterialTextView tvReminder, @NonNull MaterialTextView tvSwitch) {
    this.rootView = rootView;
    this.btnAktifkan = btnAktifkan;
    this.btnLater = btnLater;
    this.swReminder = swReminder;
    this.tvNotificationType = tvNotificationType;
    this.tvPrayName = tvPrayName;
    this.tvPrayNotification = tvPrayNotification;
    this.tvReminder = tvReminder;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it once when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The two buttons are checked before the switch and the text views, so a missing
      // btn_aktifkan is reported even if later children are also absent.
      id = R.id.btn_aktifkan;
      MaterialButton btnAktifkan = ViewBindings.findChildViewById(rootView, id);
      if (btnAktifkan == null) {
        break missingId;
      }

      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.sw_reminder;
      SwitchMaterial swReminder = ViewBindings.findChildViewById(rootView, id);
      if (swReminder == null) {
        break missingId;
      }

      id = R.id.tv_notification_type;
      MaterialTextView tvNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationType == null) {
        break missingId;
      }

      id = R.id.tv_pray_name;
      MaterialTextView tvPrayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayName == null) {
        break missingId;
      }

      id = R.id.tv_pray_notification;
      MaterialTextView tvPrayNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayNotification == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      MaterialTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      MaterialTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast needs a MaterialCardView root.
      return new DialogChangeNotificationBinding((MaterialCardView) rootView, btnAktifkan, btnLater,
          swReminder, tvNotificationType, tvPrayName, tvPrayNotification, tvReminder, tvSwitch);
    }
    // Example: with sw_reminder absent, the lookups stop after btn_aktifkan and btn_later, and the
    // message names sw_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
