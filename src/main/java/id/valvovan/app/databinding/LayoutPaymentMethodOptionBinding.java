/*
 * Turns the layout_payment_method_option layout into a typed holder of a card, a circular progress
 * bar, a RecyclerView, a shimmer container and two Material text views, all under a FrameLayout
 * top view. The inflate overloads read the layout and give its top view to bind. bind checks six
 * ids in order among that view's descendants and returns a binding only when none is null; a
 * missing one ends the search and is reported by name in a NullPointerException. The binding only
 * holds references and sets no adapter, visibility or text.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutPaymentMethodOptionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView cvContent;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final RecyclerView rvPaymentMethod;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final MaterialTextView tvSubtitle;

    @NonNull
    public final MaterialTextView tvTitle;

    private LayoutPaymentMethodOptionBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView cvContent,
            @NonNull ProgressBar progressCircular,
            @NonNull RecyclerView rvPaymentMethod,
            @NonNull ShimmerFrameLayout shimmer,
            @NonNull MaterialTextView tvSubtitle,
            @NonNull MaterialTextView tvTitle) {
        this.rootView = rootView;
        this.cvContent = cvContent;
        this.progressCircular = progressCircular;
        this.rvPaymentMethod = rvPaymentMethod;
        this.shimmer = shimmer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPaymentMethodOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPaymentMethodOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, which only uses the parent for layout
        // parameters. The addView below does the attaching and fails with a NullPointerException
        // when parent is null.
        View view = inflater.inflate(R.layout.layout_payment_method_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPaymentMethodOptionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in field order, so when several ids are absent only the first is reported.
        // With both shimmer and tv_title missing, the break happens at shimmer and tv_title is
        // never searched.
        missingId: {
            id = R.id.cv_content;
            MaterialCardView cvContent = ViewBindings.findChildViewById(rootView, id);
            if (cvContent == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.rv_payment_method;
            RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs last, after all six children were found, and throws
            // ClassCastException for any other root type.
            return new LayoutPaymentMethodOptionBinding((FrameLayout) rootView, cvContent,
                    progressCircular, rvPaymentMethod, shimmer, tvSubtitle, tvTitle);
        }
        // getResourceName resolves the saved id to its full resource name, for example a
        // package:id/shimmer style string, before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
