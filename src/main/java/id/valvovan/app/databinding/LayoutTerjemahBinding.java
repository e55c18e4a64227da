/*
 * Binds the translation panel layout, R.layout.layout_terjemah. inflate creates the view and bind
 * looks up eight children by id: an image, a close icon, a RecyclerView, three text views, a dot
 * card and a nested header ConstraintLayout. The lookups run in a fixed order and stop at the
 * first miss. An instance exists only when every view was found, so no public field is null.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import id.valvovan.app.R;

public final class LayoutTerjemahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvTerjemah;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSurah;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialCardView viewDot;

  @NonNull
  public final ConstraintLayout viewHeader;

  /**
   * Private, so bind is the only way in. It is called only after all eight lookups returned
   * non-null views.
   */
  private LayoutTerjemahBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvTerjemah,
      @NonNull TextView tvDesc, @NonNull TextView tvSurah, @NonNull TextView tvTitle,
      @NonNull MaterialCardView viewDot, @NonNull ConstraintLayout viewHeader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivClose = ivClose;
    this.rvTerjemah = rvTerjemah;
    this.tvDesc = tvDesc;
    this.tvSurah = tvSurah;
    this.tvTitle = tvTitle;
    this.viewDot = viewDot;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTerjemahBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTerjemahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_terjemah, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTerjemahBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_terjemah;
      // rvTerjemah must be a RecyclerView. A view of another type under this id throws
      // ClassCastException when the generic result is assigned.
      RecyclerView rvTerjemah = ViewBindings.findChildViewById(rootView, id);
      if (rvTerjemah == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_surah;
      TextView tvSurah = ViewBindings.findChildViewById(rootView, id);
      if (tvSurah == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_dot;
      MaterialCardView viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_header;
      // The header is itself a ConstraintLayout found as a child, separate from the
      // ConstraintLayout root returned by getRoot.
      ConstraintLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // The root is cast unchecked. It must be a ConstraintLayout, or ClassCastException is thrown
      // after all lookups succeeded.
      return new LayoutTerjemahBinding((ConstraintLayout) rootView, imageView, ivClose, rvTerjemah,
          tvDesc, tvSurah, tvTitle, viewDot, viewHeader);
    }
    // Example: if imageView through tv_desc are found but tv_surah is missing, id is R.id.tv_surah
    // and the message ends with ":id/tv_surah". tv_title, view_dot and view_header are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
