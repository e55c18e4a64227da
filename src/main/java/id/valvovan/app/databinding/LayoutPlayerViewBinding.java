/*
 * Turns the layout_player_view layout into a typed holder of a fuller player: a Group, six
 * AppCompat image views, a ShapeableImageView, a linear progress indicator and four Material text
 * views, all under a ConstraintLayout top view. The inflate overloads read the layout and pass its
 * top view to bind. bind checks thirteen ids in a fixed order among that view's descendants and
 * builds the binding only when all are present, otherwise throwing with the first missing id.
 * Unlike the other fields, root is not looked up: it is the top view itself.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutPlayerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group groupPlayer;

    @NonNull
    public final AppCompatImageView ivMenu;

    @NonNull
    public final AppCompatImageView ivPlayerLoop;

    @NonNull
    public final AppCompatImageView ivPlayerLoopAyah;

    @NonNull
    public final AppCompatImageView ivPlayerNext;

    @NonNull
    public final AppCompatImageView ivPlayerPlay;

    @NonNull
    public final AppCompatImageView ivPlayerPrev;

    @NonNull
    public final ShapeableImageView ivQori;

    @NonNull
    public final LinearProgressIndicator progressHorizontal;

    /**
     * This is the public counterpart of the private rootView. Both hold the same ConstraintLayout,
     * so changes made through either affect the same view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView tvPlayerTimeElapse;

    @NonNull
    public final MaterialTextView tvPlayerTimeTotal;

    @NonNull
    public final MaterialTextView tvQori;

    @NonNull
    public final MaterialTextView tvSurahAyah;

    private LayoutPlayerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupPlayer,
            @NonNull AppCompatImageView ivMenu,
            @NonNull AppCompatImageView ivPlayerLoop,
            @NonNull AppCompatImageView ivPlayerLoopAyah,
            @NonNull AppCompatImageView ivPlayerNext,
            @NonNull AppCompatImageView ivPlayerPlay,
            @NonNull AppCompatImageView ivPlayerPrev,
            @NonNull ShapeableImageView ivQori,
            @NonNull LinearProgressIndicator progressHorizontal,
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView tvPlayerTimeElapse,
            @NonNull MaterialTextView tvPlayerTimeTotal,
            @NonNull MaterialTextView tvQori,
            @NonNull MaterialTextView tvSurahAyah) {
        this.rootView = rootView;
        this.groupPlayer = groupPlayer;
        this.ivMenu = ivMenu;
        this.ivPlayerLoop = ivPlayerLoop;
        this.ivPlayerLoopAyah = ivPlayerLoopAyah;
        this.ivPlayerNext = ivPlayerNext;
        this.ivPlayerPlay = ivPlayerPlay;
        this.ivPlayerPrev = ivPlayerPrev;
        this.ivQori = ivQori;
        this.progressHorizontal = progressHorizontal;
        this.root = root;
        this.tvPlayerTimeElapse = tvPlayerTimeElapse;
        this.tvPlayerTimeTotal = tvPlayerTimeTotal;
        this.tvQori = tvQori;
        this.tvSurahAyah = tvSurahAyah;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for layout parameters. Attaching is left to the
        // addView below, which throws a NullPointerException if attachToParent is true and parent
        // is null.
        View view = inflater.inflate(R.layout.layout_player_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPlayerViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The thirteen lookups run in field order, and the first null one ends the block. Later
        // ids are therefore not searched, and only one missing id is ever reported.
        missingId: {
            id = R.id.group_player;
            Group groupPlayer = ViewBindings.findChildViewById(rootView, id);
            if (groupPlayer == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_player_loop;
            AppCompatImageView ivPlayerLoop = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerLoop == null) {
                break missingId;
            }

            id = R.id.iv_player_loop_ayah;
            AppCompatImageView ivPlayerLoopAyah = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerLoopAyah == null) {
                break missingId;
            }

            id = R.id.iv_player_next;
            AppCompatImageView ivPlayerNext = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerNext == null) {
                break missingId;
            }

            id = R.id.iv_player_play;
            AppCompatImageView ivPlayerPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerPlay == null) {
                break missingId;
            }

            id = R.id.iv_player_prev;
            AppCompatImageView ivPlayerPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerPrev == null) {
                break missingId;
            }

            id = R.id.iv_qori;
            ShapeableImageView ivQori = ViewBindings.findChildViewById(rootView, id);
            if (ivQori == null) {
                break missingId;
            }

            // progress_horizontal is the last lookup before the root cast. A missing indicator is
            // therefore reported even if the root is of the wrong type.
            id = R.id.progress_horizontal;
            LinearProgressIndicator progressHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            // The root is taken from the top view instead of searched for, because
            // findChildViewById looks only at the descendants of rootView and would not match
            // rootView itself. This cast throws ClassCastException for a root that is not a
            // ConstraintLayout, before the remaining four lookups run.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_player_time_elapse;
            MaterialTextView tvPlayerTimeElapse = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTimeElapse == null) {
                break missingId;
            }

            id = R.id.tv_player_time_total;
            MaterialTextView tvPlayerTimeTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayerTimeTotal == null) {
                break missingId;
            }

            // The tv_qori id is also used by the layout_player binding. Here it resolves to a
            // MaterialTextView found only under this layout's root.
            id = R.id.tv_qori;
            MaterialTextView tvQori = ViewBindings.findChildViewById(rootView, id);
            if (tvQori == null) {
                break missingId;
            }

            id = R.id.tv_surah_ayah;
            MaterialTextView tvSurahAyah = ViewBindings.findChildViewById(rootView, id);
            if (tvSurahAyah == null) {
                break missingId;
            }

            // rootView is cast a second time here, giving the same object as root. By this point
            // the earlier cast has already confirmed its type.
            return new LayoutPlayerViewBinding((ConstraintLayout) rootView, groupPlayer, ivMenu,
                    ivPlayerLoop, ivPlayerLoopAyah, ivPlayerNext, ivPlayerPlay, ivPlayerPrev,
                    ivQori, progressHorizontal, root, tvPlayerTimeElapse, tvPlayerTimeTotal, tvQori,
                    tvSurahAyah);
        }
        // Reached only through a break. With a root missing just iv_qori, the group and the six
        // image-view lookups pass, id is left at R.id.iv_qori, and the message carries its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
