/*
 * Binds the nominal-selection card to typed fields: a card view, a NominalEditText, a RecyclerView
 * and a minimum-amount message, held in a LinearLayout root. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves the four children by id in order, then
 * either returns a binding holding them or throws naming the first id it could not find. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;
import id.valvovan.app.presentation.custom.NominalEditText;

public final class LayoutCardSelectNominalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvNominal;

  @NonNull
  public final NominalEditText etNominal;

  @NonNull
  public final RecyclerView rvNominal;

  @NonNull
  public final MaterialTextView tvMinNominalMessage;

  private LayoutCardSelectNominalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvNominal, @NonNull NominalEditText etNominal,
      @NonNull RecyclerView rvNominal, @NonNull MaterialTextView tvMinNominalMessage) {
    this.rootView = rootView;
    this.cvNominal = cvNominal;
    this.etNominal = etNominal;
    this.rvNominal = rvNominal;
    this.tvMinNominalMessage = tvMinNominalMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardSelectNominalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardSelectNominalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_card_select_nominal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardSelectNominalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cv_nominal, et_nominal, rv_nominal, tv_min_nominal_message. If
    // et_nominal and rv_nominal were both absent, id would still hold et_nominal when the block
    // breaks, so only that one is reported.
    missingId: {
      id = R.id.cv_nominal;
      MaterialCardView cvNominal = ViewBindings.findChildViewById(rootView, id);
      if (cvNominal == null) {
        break missingId;
      }

      id = R.id.et_nominal;
      NominalEditText etNominal = ViewBindings.findChildViewById(rootView, id);
      if (etNominal == null) {
        break missingId;
      }

      id = R.id.rv_nominal;
      RecyclerView rvNominal = ViewBindings.findChildViewById(rootView, id);
      if (rvNominal == null) {
        break missingId;
      }

      id = R.id.tv_min_nominal_message;
      MaterialTextView tvMinNominalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMinNominalMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type passed to
      // bind fails here with ClassCastException.
      return new LayoutCardSelectNominalBinding((LinearLayout) rootView, cvNominal, etNominal,
          rvNominal, tvMinNominalMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
