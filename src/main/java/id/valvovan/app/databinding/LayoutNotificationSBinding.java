/*
 * Turns the layout_notification_s layout into a typed holder of a header LinearLayout and four
 * TextViews. The inflate overloads read the layout and pass its top view to bind. bind looks up
 * the five ids in a fixed order among that view's descendants and returns a binding only when all
 * of them are present; otherwise it throws, naming the first missing id. The top view must itself
 * be a LinearLayout, which bind casts to before building the binding.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class LayoutNotificationSBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final TextView tvNotifKota;

    @NonNull
    public final TextView tvNotifNextPrayTime;

    @NonNull
    public final TextView tvNotifTanggal;

    @NonNull
    public final TextView tvSelanjutnya;

    private LayoutNotificationSBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeader,
            @NonNull TextView tvNotifKota, @NonNull TextView tvNotifNextPrayTime,
            @NonNull TextView tvNotifTanggal, @NonNull TextView tvSelanjutnya) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.tvNotifKota = tvNotifKota;
        this.tvNotifNextPrayTime = tvNotifNextPrayTime;
        this.tvNotifTanggal = tvNotifTanggal;
        this.tvSelanjutnya = tvSelanjutnya;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while asking the inflater not to attach lets the root take layout
        // parameters suited to that parent. The manual addView that follows does the attaching, so
        // a null parent with attachToParent true throws a NullPointerException.
        View view = inflater.inflate(R.layout.layout_notification_s, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutNotificationSBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // R.id.ll_header is also looked up by the notification binding. Each lookup searches
            // only below the root passed in, so this finds the header of this layout alone.
            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.tv_notif_kota;
            TextView tvNotifKota = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifKota == null) {
                break missingId;
            }

            id = R.id.tv_notif_next_pray_time;
            TextView tvNotifNextPrayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifNextPrayTime == null) {
                break missingId;
            }

            id = R.id.tv_notif_tanggal;
            TextView tvNotifTanggal = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifTanggal == null) {
                break missingId;
            }

            id = R.id.tv_selanjutnya;
            TextView tvSelanjutnya = ViewBindings.findChildViewById(rootView, id);
            if (tvSelanjutnya == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout,
            // even when all five children were found.
            return new LayoutNotificationSBinding((LinearLayout) rootView, llHeader, tvNotifKota,
                    tvNotifNextPrayTime, tvNotifTanggal, tvSelanjutnya);
        }
        // id here is the first id whose lookup returned null. For a root lacking only
        // tv_notif_tanggal, the first three lookups pass, tv_selanjutnya is never searched, and
        // the message names tv_notif_tanggal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
