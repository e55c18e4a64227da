/*
 * Binds the mushaf download progress card. inflate loads R.layout.layout_progress_mushaf_download,
 * and bind resolves five views by id: the divider, the stop icon, the linear progress indicator
 * and two message texts. Lookups run in a fixed order and stop at the first miss. An instance is
 * built only when all five were found. The root is kept private and exposed through getRoot as a
 * MaterialCardView.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import id.valvovan.app.R;

public final class LayoutProgressMushafDownloadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View dividerProgressDownloadMushaf;

  @NonNull
  public final AppCompatImageView ivStopDownload;

  @NonNull
  public final LinearProgressIndicator pbLoading;

  @NonNull
  public final TextView tvDownloadedMessage;

  @NonNull
  public final TextView tvLoadingMessage;

  private LayoutProgressMushafDownloadBinding(@NonNull MaterialCardView rootView,
      @NonNull View dividerProgressDownloadMushaf, @NonNull AppCompatImageView ivStopDownload,
      @NonNull LinearProgressIndicator pbLoading, @NonNull TextView tvDownloadedMessage,
      @NonNull TextView tvLoadingMessage) {
    this.rootView = rootView;
    this.dividerProgressDownloadMushaf = dividerProgressDownloadMushaf;
    this.ivStopDownload = ivStopDownload;
    this.pbLoading = pbLoading;
    this.tvDownloadedMessage = tvDownloadedMessage;
    this.tvLoadingMessage = tvLoadingMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressMushafDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view returns unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressMushafDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately keeps the parent's
    // layout params while letting the caller decide whether to attach. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_progress_mushaf_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressMushafDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider_progress_download_mushaf;
      // The divider is typed as plain View, so any widget with this id passes. The other lookups
      // assign the generic result to a concrete subclass, and a view of the wrong type throws
      // ClassCastException on assignment.
      View dividerProgressDownloadMushaf = ViewBindings.findChildViewById(rootView, id);
      if (dividerProgressDownloadMushaf == null) {
        break missingId;
      }

      id = R.id.iv_stop_download;
      AppCompatImageView ivStopDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivStopDownload == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      LinearProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_downloaded_message;
      TextView tvDownloadedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedMessage == null) {
        break missingId;
      }

      id = R.id.tv_loading_message;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      return new LayoutProgressMushafDownloadBinding((MaterialCardView) rootView,
          dividerProgressDownloadMushaf, ivStopDownload, pbLoading, tvDownloadedMessage,
          tvLoadingMessage);
    }
    // Example: if the divider and iv_stop_download are found but pb_loading is absent, id is left
    // at R.id.pb_loading and the message ends with ":id/pb_loading". tv_downloaded_message and
    // tv_loading_message are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
