/*
 * Gives typed, non-null access to the views of the dialog_chooser_location layout. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up ten required children by id
 * in a fixed order and either returns a binding holding all of them or throws, naming the first id
 * it could not find. All references are final, so a binding always reflects the one tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class DialogChooserLocationBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned only after bind has checked that its lookup is non-null,
   * which is what makes the NonNull marks hold.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivNotFound;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvMessageNotFound;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTitleNotFound;

  /**
   * The constructor is private, so the only way to get an instance is through bind and its checks.
   */
  private DialogChooserLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout emptyView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivNotFound,
      @NonNull RecyclerView rvContent, @NonNull ShimmerFrameLayout shimmer,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvMessageNotFound,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTitleNotFound) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivNotFound = ivNotFound;
    this.rvContent = rvContent;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.tvMessageNotFound = tvMessageNotFound;
    this.tvTitle = tvTitle;
    this.tvTitleNotFound = tvTitleNotFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooserLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooserLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it derive layout params for the
    // root from the parent without adding it yet.
    View root = inflater.inflate(R.layout.dialog_chooser_location, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooserLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the shared error path below; only running
    // through to its end returns a binding.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_not_found;
      AppCompatImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message_not_found;
      MaterialTextView tvMessageNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNotFound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_not_found;
      MaterialTextView tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new DialogChooserLocationBinding((ConstraintLayout) rootView, appBarLayout, emptyView,
          etSearch, ivNotFound, rvContent, shimmer, toolbar, tvMessageNotFound, tvTitle,
          tvTitleNotFound);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // full package:type/entry name, for example one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If both shimmer and toolbar are absent, the message
    // names shimmer because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
