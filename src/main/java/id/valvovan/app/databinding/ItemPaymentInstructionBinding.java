/*
 * Holds typed references to the item_payment_instruction layout. Its root is a MaterialCardView
 * containing an image button, a title text view and a WebView. inflate builds the tree and
 * delegates to bind, which finds each child by ID. bind then either returns a binding with all
 * three fields set or throws naming the first ID it could not find. getRoot returns the
 * MaterialCardView type itself, so callers can use card APIs without casting.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ItemPaymentInstructionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton ibExpand;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final WebView wvContent;

  private ItemPaymentInstructionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton ibExpand, @NonNull MaterialTextView tvTitle,
      @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.ibExpand = ibExpand;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so a non-null parent only provides layout params; attaching is done
    // by the explicit addView, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_payment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInstructionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Lookup order is ib_expand, tv_title, wv_content; if, say, only wv_content is absent, the
    // first two succeed, id is left as R.id.wv_content and the message names it.
    missingId: {
      id = R.id.ib_expand;
      AppCompatImageButton ibExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibExpand == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Assumes the root view is a MaterialCardView; binding a root of another class fails with
      // ClassCastException after all three children were found.
      return new ItemPaymentInstructionBinding((MaterialCardView) rootView, ibExpand, tvTitle,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
