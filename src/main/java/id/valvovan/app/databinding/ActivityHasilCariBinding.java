/*
 * Binds the activity_hasil_cari layout to typed final fields: an AppBarLayout, a MaterialToolbar,
 * a RecyclerView and three MaterialTextViews under a ConstraintLayout root. Callers either inflate
 * through inflate, which ends in bind, or call bind on a root inflated elsewhere. bind finds the
 * six views in a fixed order, builds the binding only when all are present, and otherwise throws
 * naming the first missing ID.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class ActivityHasilCariBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvAyat;

  @NonNull
  public final MaterialTextView tvNomorSurat;

  @NonNull
  public final MaterialTextView tvSurah;

  /**
   * Private, so bind is the only caller. tvAyat, tvNomorSurat and tvSurah share a type, so
   * swapping their arguments would compile but connect the wrong views.
   */
  private ActivityHasilCariBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView rvSearch,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView tvAyat,
      @NonNull MaterialTextView tvNomorSurat, @NonNull MaterialTextView tvSurah) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvSearch = rvSearch;
    this.toolbar = toolbar;
    this.tvAyat = tvAyat;
    this.tvNomorSurat = tvNomorSurat;
    this.tvSurah = tvSurah;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent-derived layout params.
   */
  @NonNull
  public static ActivityHasilCariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static ActivityHasilCariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that suit parent while
    // keeping the returned view the layout itself.
    View root = inflater.inflate(R.layout.activity_hasil_cari, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityHasilCariBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the ID that failed; success returns from
    // inside the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // The typed local adds a cast, so a view with ID toolbar that is not a MaterialToolbar fails
      // here with ClassCastException rather than being reported as missing.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ayat;
      MaterialTextView tvAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvAyat == null) {
        break missingId;
      }

      id = R.id.tv_nomor_surat;
      MaterialTextView tvNomorSurat = ViewBindings.findChildViewById(rootView, id);
      if (tvNomorSurat == null) {
        break missingId;
      }

      id = R.id.tv_surah;
      MaterialTextView tvSurah = ViewBindings.findChildViewById(rootView, id);
      if (tvSurah == null) {
        break missingId;
      }

      return new ActivityHasilCariBinding((ConstraintLayout) rootView, appBar, rvSearch, toolbar,
          tvAyat, tvNomorSurat, tvSurah);
    }
    // For example, if both rv_search and tv_surah are absent, lookup stops at rv_search, and only
    // that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
