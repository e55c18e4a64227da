/*
 * Holds typed references to the child views of the fragment_quran_page layout, whose root is a
 * NestedScrollView, so callers reach each child without repeated id lookups. Callers either use an
 * inflate overload, which inflates the layout and hands its root to bind, or call bind directly on
 * a view tree they already have. bind resolves all fourteen children by id before building the
 * instance, so a returned binding has a non-null value in every field. If a child cannot be found,
 * bind throws NullPointerException naming the first missing id.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

public final class FragmentQuranPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnMuatUlang;

  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupMarker;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupNoInternet;

  @NonNull
  public final ImageView ivEndMark;

  @NonNull
  public final ImageView ivLineMark;

  @NonNull
  public final AppCompatImageView ivMapping;

  @NonNull
  public final AppCompatImageView ivNoInternet;

  @NonNull
  public final AppCompatImageView ivQuran;

  @NonNull
  public final LinearProgressIndicator pbLoading;

  @NonNull
  public final MaterialTextView tvLoading;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvNoInternet;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentQuranPageBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnMuatUlang, @NonNull ConstraintLayout clPage,
      @NonNull Group groupLoading, @NonNull Group groupMarker, @NonNull Group groupNoInternet,
      @NonNull ImageView ivEndMark, @NonNull ImageView ivLineMark,
      @NonNull AppCompatImageView ivMapping, @NonNull AppCompatImageView ivNoInternet,
      @NonNull AppCompatImageView ivQuran, @NonNull LinearProgressIndicator pbLoading,
      @NonNull MaterialTextView tvLoading, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialTextView tvNoInternet) {
    this.rootView = rootView;
    this.btnMuatUlang = btnMuatUlang;
    this.clPage = clPage;
    this.groupLoading = groupLoading;
    this.groupMarker = groupMarker;
    this.groupNoInternet = groupNoInternet;
    this.ivEndMark = ivEndMark;
    this.ivLineMark = ivLineMark;
    this.ivMapping = ivMapping;
    this.ivNoInternet = ivNoInternet;
    this.ivQuran = ivQuran;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
    this.tvMessage = tvMessage;
    this.tvNoInternet = tvNoInternet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true, so the inflater uses parent only
    // to build layout params and returns the layout's own root rather than parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.fragment_quran_page, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a failed lookup breaks out of the labelled block
    // with id still set to that view's id, which the error message then names.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both btn_muat_ulang and tv_message are absent, the
      // exception names btn_muat_ulang, the first one checked.
      id = R.id.btn_muat_ulang;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when nothing matches; the assignment casts the result to the declared type.
      MaterialButton btnMuatUlang = ViewBindings.findChildViewById(rootView, id);
      if (btnMuatUlang == null) {
        break missingId;
      }

      id = R.id.cl_page;
      ConstraintLayout clPage = ViewBindings.findChildViewById(rootView, id);
      if (clPage == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_marker;
      Group groupMarker = ViewBindings.findChildViewById(rootView, id);
      if (groupMarker == null) {
        break missingId;
      }

      id = R.id.group_no_internet;
      Group groupNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (groupNoInternet == null) {
        break missingId;
      }

      id = R.id.iv_end_mark;
      ImageView ivEndMark = ViewBindings.findChildViewById(rootView, id);
      if (ivEndMark == null) {
        break missingId;
      }

      id = R.id.iv_line_mark;
      ImageView ivLineMark = ViewBindings.findChildViewById(rootView, id);
      if (ivLineMark == null) {
        break missingId;
      }

      id = R.id.iv_mapping;
      AppCompatImageView ivMapping = ViewBindings.findChildViewById(rootView, id);
      if (ivMapping == null) {
        break missingId;
      }

      id = R.id.iv_no_internet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = R.id.iv_quran;
      AppCompatImageView ivQuran = ViewBindings.findChildViewById(rootView, id);
      if (ivQuran == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      LinearProgressIndicator pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      MaterialTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_internet;
      MaterialTextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of another type makes bind
      // throw ClassCastException after all lookups succeed.
      return new FragmentQuranPageBinding((NestedScrollView) rootView, btnMuatUlang, clPage,
          groupLoading, groupMarker, groupNoInternet, ivEndMark, ivLineMark, ivMapping,
          ivNoInternet, ivQuran, pbLoading, tvLoading, tvMessage, tvNoInternet);
    }
    // Reached only through a break, so id is one of the ids above; getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
