/*
 * Turns the layout_payment_method layout into a typed holder: a FrameLayout top view, an inner
 * ConstraintLayout with id root, two AppCompat image views and three Material text views. The
 * inflate overloads read the layout and hand its top view to bind. bind searches that view's
 * descendants for six ids in a fixed order and builds the binding only when every one is found,
 * throwing with the first missing id otherwise. Callers use getRoot for the FrameLayout and the
 * public final fields for the children.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivPaymentMethod;

    /**
     * This is a descendant found by the id root, so it is a different view from rootView, the
     * FrameLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView tvActionChange;

    @NonNull
    public final MaterialTextView tvPaymentMethod;

    @NonNull
    public final MaterialTextView tvTitle;

    private LayoutPaymentMethodBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivNext,
            @NonNull AppCompatImageView ivPaymentMethod,
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView tvActionChange,
            @NonNull MaterialTextView tvPaymentMethod,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivPaymentMethod = ivPaymentMethod;
        this.root = root;
        this.tvActionChange = tvActionChange;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without attaching. Attaching happens only through
        // the addView below, which requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPaymentMethodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_next;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_payment_method;
            AppCompatImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentMethod == null) {
                break missingId;
            }

            id = R.id.root;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_action_change;
            MaterialTextView tvActionChange = ViewBindings.findChildViewById(rootView, id);
            if (tvActionChange == null) {
                break missingId;
            }

            id = R.id.tv_payment_method;
            MaterialTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a FrameLayout. This type
            // check comes only after all six lookups have succeeded.
            return new LayoutPaymentMethodBinding((FrameLayout) rootView, ivNext, ivPaymentMethod,
                    root, tvActionChange, tvPaymentMethod, tvTitle);
        }
        // Reached only by a break. If tv_action_change is missing, iv_next, iv_payment_method and
        // root are found first, and id is left at R.id.tv_action_change. getResourceName then
        // turns it into a package:id/tv_action_change style name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
