/*
 * Turns the layout_player layout into a typed holder of its player controls under a
 * MaterialCardView top view: four AppCompat image views, a plain ImageView, two text views, a
 * divider view and a ConstraintLayout Group. The inflate overloads read the layout and pass its
 * top view to bind, which checks nine ids in a fixed order among that view's descendants. The
 * binding is returned only when all nine resolve; otherwise a NullPointerException names the first
 * id that did not. The fields are public and final, so the set of views is fixed once bind
 * returns.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutPlayerBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView bgRepeat;

    /**
     * A ConstraintLayout Group is a View that draws nothing and applies its visibility to the
     * views it references, so changing this field's visibility shows or hides several views at
     * once.
     */
    @NonNull
    public final Group groupRepeatCount;

    @NonNull
    public final AppCompatImageView ivMoreQori;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final AppCompatImageView ivRepeat;

    @NonNull
    public final AppCompatImageView ivTune;

    @NonNull
    public final MaterialTextView tvQori;

    @NonNull
    public final TextView tvRepeat;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewVerticalDivider;

    private LayoutPlayerBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView bgRepeat,
            @NonNull Group groupRepeatCount,
            @NonNull AppCompatImageView ivMoreQori,
            @NonNull AppCompatImageView ivPlay,
            @NonNull AppCompatImageView ivRepeat,
            @NonNull AppCompatImageView ivTune,
            @NonNull MaterialTextView tvQori,
            @NonNull TextView tvRepeat,
            @NonNull View viewVerticalDivider) {
        this.rootView = rootView;
        this.bgRepeat = bgRepeat;
        this.groupRepeatCount = groupRepeatCount;
        this.ivMoreQori = ivMoreQori;
        this.ivPlay = ivPlay;
        this.ivRepeat = ivRepeat;
        this.ivTune = ivTune;
        this.tvQori = tvQori;
        this.tvRepeat = tvRepeat;
        this.viewVerticalDivider = viewVerticalDivider;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout parameters but not attached by the inflater.
        // The addView below is the only attach step and needs a non-null parent.
        View view = inflater.inflate(R.layout.layout_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPlayerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bg_repeat;
            ImageView bgRepeat = ViewBindings.findChildViewById(rootView, id);
            if (bgRepeat == null) {
                break missingId;
            }

            // The Group is found by id like any other descendant, since it sits in the view
            // hierarchy as a View.
            id = R.id.group_repeat_count;
            Group groupRepeatCount = ViewBindings.findChildViewById(rootView, id);
            if (groupRepeatCount == null) {
                break missingId;
            }

            id = R.id.iv_more_qori;
            AppCompatImageView ivMoreQori = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreQori == null) {
                break missingId;
            }

            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_repeat;
            AppCompatImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
            if (ivRepeat == null) {
                break missingId;
            }

            id = R.id.iv_tune;
            AppCompatImageView ivTune = ViewBindings.findChildViewById(rootView, id);
            if (ivTune == null) {
                break missingId;
            }

            id = R.id.tv_qori;
            MaterialTextView tvQori = ViewBindings.findChildViewById(rootView, id);
            if (tvQori == null) {
                break missingId;
            }

            id = R.id.tv_repeat;
            TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }

            id = R.id.view_vertical_divider;
            View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalDivider == null) {
                break missingId;
            }

            // Casting to MaterialCardView happens only after the nine lookups. A root of another
            // type with all children present therefore fails with ClassCastException rather than
            // the missing-id error.
            return new LayoutPlayerBinding((MaterialCardView) rootView, bgRepeat, groupRepeatCount,
                    ivMoreQori, ivPlay, ivRepeat, ivTune, tvQori, tvRepeat, viewVerticalDivider);
        }
        // id still holds the last id tried. If only tv_repeat is missing, the seven earlier
        // lookups pass, view_vertical_divider is never searched, and the message names tv_repeat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
