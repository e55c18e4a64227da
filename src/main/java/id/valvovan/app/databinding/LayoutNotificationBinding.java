/*
 * Turns the layout_notification layout into a typed holder of its views. Both inflate overloads
 * read the layout and pass its top view to bind, which finds the background image and the content
 * and header linear layouts beneath that view. bind either returns a binding holding all three
 * plus the top view, or throws naming the first id it could not find, so a returned binding never
 * has a null field. The top view must be a RelativeLayout, because bind casts it to that type.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class LayoutNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llHeader;

    private LayoutNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBackground,
            @NonNull LinearLayout llContent,
            @NonNull LinearLayout llHeader) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.llContent = llContent;
        this.llHeader = llHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so the inflated root can take layout parameters suited
        // to it. Attaching is done by hand just below, so passing attachToParent true with a null
        // parent throws a NullPointerException at addView.
        View view = inflater.inflate(R.layout.layout_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            return new LayoutNotificationBinding((RelativeLayout) rootView, ivBackground,
                    llContent, llHeader);
        }
        // This line is reached only through a break, so id holds the lookup that failed. For
        // example, if ll_content is absent, iv_background passes, id becomes R.id.ll_content,
        // ll_header is never searched, and the message ends with a full resource name such as
        // package:id/ll_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
