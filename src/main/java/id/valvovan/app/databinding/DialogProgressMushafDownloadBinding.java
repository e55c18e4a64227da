/*
 * Holds typed references to the five views of the dialog_progress_mushaf_download layout under its
 * ConstraintLayout root. inflate creates the layout and hands it to bind. bind looks up each view
 * by id and throws an exception naming the first one absent, so an instance exists only when all
 * five views are present.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogProgressMushafDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoToPage;

  @NonNull
  public final LinearProgressIndicator pbLoading;

  /**
   * Typed as a plain TextView, while tvMushafName is a MaterialTextView; each field's type is the
   * type that bind's lookup result is assigned to.
   */
  @NonNull
  public final TextView tvDownloadedMessage;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final MaterialTextView tvMushafName;

  private DialogProgressMushafDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoToPage, @NonNull LinearProgressIndicator pbLoading,
      @NonNull TextView tvDownloadedMessage, @NonNull TextView tvLoadingMessage,
      @NonNull MaterialTextView tvMushafName) {
    this.rootView = rootView;
    this.ivGoToPage = ivGoToPage;
    this.pbLoading = pbLoading;
    this.tvDownloadedMessage = tvDownloadedMessage;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvMushafName = tvMushafName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressMushafDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressMushafDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false for attaching. The parent only supplies layout params,
    // and the attach, when asked for, is the addView below.
    View root = inflater.inflate(R.layout.dialog_progress_mushaf_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressMushafDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips the return and leaves id set to the view that was not found, for the
    // message below.
    missingId: {
      // Lookups go in alphabetical order of the id names, and the first missing one is named. With
      // pb_loading and tv_mushaf_name both absent, the message names pb_loading.
      id = R.id.iv_go_to_page;
      AppCompatImageView ivGoToPage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToPage == null) {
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

      id = R.id.tv_mushaf_name;
      MaterialTextView tvMushafName = ViewBindings.findChildViewById(rootView, id);
      if (tvMushafName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's top element to be one; any other type
      // throws ClassCastException.
      return new DialogProgressMushafDownloadBinding((ConstraintLayout) rootView, ivGoToPage,
          pbLoading, tvDownloadedMessage, tvLoadingMessage, tvMushafName);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
