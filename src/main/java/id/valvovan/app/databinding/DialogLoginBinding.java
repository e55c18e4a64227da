/*
 * Binds the two buttons, the LinearLayout and the title text of the dialog_login layout to typed,
 * non-null fields. inflate builds the tree and passes its root to bind. bind finds the four views
 * by id in order and returns a binding only when all are present; otherwise it throws with the
 * missing id's resource name.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoogle;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGoogle,
      @NonNull MaterialButton btnLater, @NonNull LinearLayout llOr,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnGoogle = btnGoogle;
    this.btnLater = btnLater;
    this.llOr = llOr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent only supplies layout params for the root. The root is added to the
    // parent, if asked, by addView just below.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss at any lookup breaks straight to the throw, leaving id on the failed value.
    missingId: {
      id = R.id.btn_google;
      MaterialButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_later;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.ll_or;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogLoginBinding((ConstraintLayout) rootView, btnGoogle, btnLater, llOr,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_google is absent, the search stops at the first step and the message names
    // btn_google, whatever else is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
