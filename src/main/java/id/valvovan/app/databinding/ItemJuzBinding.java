/*
 * Binds the item_juz layout, whose LinearLayout root holds two included sub-layouts. Each
 * sub-layout is exposed as its own nested binding rather than as a raw view. bind finds each
 * included view by id and hands it to that nested binding's bind, so the fields give access to the
 * sub-layouts' children.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.valvovan.app.R;

public final class ItemJuzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSurahViewBinding viewHeader;

  @NonNull
  public final ItemAyahViewBinding viewItem;

  private ItemJuzBinding(@NonNull LinearLayout rootView, @NonNull ItemSurahViewBinding viewHeader,
      @NonNull ItemAyahViewBinding viewItem) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJuzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJuzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_juz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJuzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header's nested binding is built before view_item is looked up. Its bind therefore
      // runs even when view_item turns out to be missing and the exception names view_item.
      ItemSurahViewBinding binding_viewHeader = ItemSurahViewBinding.bind(viewHeader);

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }
      ItemAyahViewBinding binding_viewItem = ItemAyahViewBinding.bind(viewItem);

      // Casting to LinearLayout means the item_juz root must be a LinearLayout, or this line
      // throws ClassCastException.
      return new ItemJuzBinding((LinearLayout) rootView, binding_viewHeader, binding_viewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
