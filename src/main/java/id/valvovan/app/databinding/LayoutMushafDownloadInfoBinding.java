/*
 * Binds the layout_mushaf_download_info view tree, whose root is a MaterialCardView, exposing two
 * image views and two text views as fields. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the four children by ID in order and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it builds the binding through the private
 * constructor, so no field of a returned instance is null.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class LayoutMushafDownloadInfoBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted layouts, the root here is a MaterialCardView; bind casts to
   * that type, so a different root fails with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivQuran;

  @NonNull
  public final MaterialTextView tvQuranName;

  @NonNull
  public final MaterialTextView tvQuranSize;

  /**
   * Private; bind is the only caller, and only after every view was found.
   */
  private LayoutMushafDownloadInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivQuran,
      @NonNull MaterialTextView tvQuranName, @NonNull MaterialTextView tvQuranSize) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivQuran = ivQuran;
    this.tvQuranName = tvQuranName;
    this.tvQuranSize = tvQuranSize;
  }

  /**
   * Returns the card itself, so callers can style or listen on the whole card through this view.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMushafDownloadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static LayoutMushafDownloadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card rather than parent; the card is added by
    // hand below and then bound.
    View root = inflater.inflate(R.layout.layout_mushaf_download_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMushafDownloadInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw, with id holding the ID that was not found.
    missingId: {
      id = R.id.iv_download;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_quran;
      AppCompatImageView ivQuran = ViewBindings.findChildViewById(rootView, id);
      if (ivQuran == null) {
        break missingId;
      }

      id = R.id.tv_quran_name;
      MaterialTextView tvQuranName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranName == null) {
        break missingId;
      }

      id = R.id.tv_quran_size;
      MaterialTextView tvQuranSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQuranSize == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new LayoutMushafDownloadInfoBinding((MaterialCardView) rootView, ivDownload, ivQuran,
          tvQuranName, tvQuranSize);
    }
    // For example, a missing tv_quran_size leaves id equal to R.id.tv_quran_size, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
