/*
 * Maps the twelve children of the dialog_cari_ayat layout onto final fields under a
 * ConstraintLayout root: an app bar and toolbar, a search field, two Groups, two image views, a
 * RecyclerView and four text views. Inflating the layout by either overload leads into bind, which
 * looks up each id below the root in field order and constructs the binding only once all twelve
 * are present. The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogCariAyatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * groupContent and groupEmpty are ConstraintLayout Group helpers; setting a Group's visibility
   * applies it to the views it references, so toggling one switches a whole set of views together.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivReset;

  @NonNull
  public final RecyclerView rvGroupQuran;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvResult;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleEmpty;

  /**
   * Thirteen views in all, the root plus twelve children, passed in the same order as the lookups
   * in bind.
   */
  private DialogCariAyatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatEditText etSearch,
      @NonNull Group groupContent, @NonNull Group groupEmpty, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivReset, @NonNull RecyclerView rvGroupQuran,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvResult, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvTitleEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.groupContent = groupContent;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.ivReset = ivReset;
    this.rvGroupQuran = rvGroupQuran;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCariAyatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCariAyatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes only the root's layout params; attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cari_ayat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCariAyatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The app bar is checked first, so if it and the toolbar were both absent the message would
      // name app_bar_layout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.rv_group_quran;
      RecyclerView rvGroupQuran = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupQuran == null) {
        break missingId;
      }

      // The toolbar is found by a search below the root, not inside appBarLayout in particular, so
      // it is located wherever the layout nests it.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_result;
      MaterialTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      MaterialTextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type fails here with
      // ClassCastException.
      return new DialogCariAyatBinding((ConstraintLayout) rootView, appBarLayout, etSearch,
          groupContent, groupEmpty, ivEmpty, ivReset, rvGroupQuran, toolbar, tvMessage, tvResult,
          tvTitle, tvTitleEmpty);
    }
    // Only a break reaches here, leaving id at the failing lookup; with just tv_title_empty
    // missing, the name ends in id/tv_title_empty after eleven successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
