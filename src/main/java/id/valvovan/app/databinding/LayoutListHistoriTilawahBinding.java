/*
 * Binds the layout_list_histori_tilawah view tree, exposing its ConstraintLayout root, two image
 * views and two text views as typed fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds the four children by ID in a fixed order. If one is missing it throws a
 * NullPointerException with that ID's resource name; otherwise it returns a binding whose fields
 * are all non-null.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutListHistoriTilawahBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ConstraintLayout, so another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistoriBook;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MaterialTextView tvListSurat;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked each view.
   */
  private LayoutListHistoriTilawahBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHistoriBook, @NonNull ImageView ivMore,
      @NonNull MaterialTextView tvListSurat, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivHistoriBook = ivHistoriBook;
    this.ivMore = ivMore;
    this.tvListSurat = tvListSurat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListHistoriTilawahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutListHistoriTilawahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back rather than parent; parent only
    // supplies the root's layout params before the manual addView.
    View root = inflater.inflate(R.layout.layout_list_histori_tilawah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListHistoriTilawahBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below, with id still set to the ID being
    // searched, so only the first missing view is named.
    missingId: {
      id = R.id.iv_histori_book;
      ImageView ivHistoriBook = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoriBook == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_list_surat;
      MaterialTextView tvListSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvListSurat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view.
      return new LayoutListHistoriTilawahBinding((ConstraintLayout) rootView, ivHistoriBook, ivMore,
          tvListSurat, tvTitle);
    }
    // For example, if iv_more is absent, id is R.id.iv_more, and getResourceName yields its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
