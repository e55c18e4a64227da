/*
 * Gives typed access to the views of the dialog_murotal_setting layout, so callers can use its
 * buttons, radio group, radio buttons and text views without looking up ids themselves. A caller
 * gets an instance from one of the inflate methods, which build the view tree and hand it to bind,
 * or by calling bind on a tree that is already inflated. bind resolves every required id under the
 * root. It either constructs the binding with all of them or throws an exception naming the first
 * id it could not find, so an instance never exists with a view missing. The fields are final and
 * set once in the private constructor. getRoot returns the root ConstraintLayout, and every field
 * points into that subtree.
 */
package id.valvovan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import id.valvovan.app.R;

/**
 * Implements ViewBinding, so code written against any binding can reach the root through getRoot.
 * Each public field names a view that the layout must contain for bind to succeed.
 */
public final class DialogMurotalSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout only after all lookups succeed, so the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBatal;

  @NonNull
  public final MaterialButton btnPilih;

  @NonNull
  public final ConstraintLayout clLooping;

  @NonNull
  public final ConstraintLayout clSelector;

  @NonNull
  public final ConstraintLayout clSelectorStart;

  /**
   * The three radio buttons are bound separately from rgLoop. The binding records no link between
   * them and the group, so any grouping comes from how the layout nests them.
   */
  @NonNull
  public final MaterialRadioButton mrbOne;

  @NonNull
  public final MaterialRadioButton mrbThree;

  @NonNull
  public final MaterialRadioButton mrbTwo;

  @NonNull
  public final RadioGroup rgLoop;

  @NonNull
  public final MaterialTextView tvAyatEnd;

  @NonNull
  public final MaterialTextView tvAyatStart;

  @NonNull
  public final MaterialTextView tvAyatTitle;

  @NonNull
  public final MaterialTextView tvAyatTitleStart;

  @NonNull
  public final MaterialTextView tvLoopingAll;

  @NonNull
  public final MaterialTextView tvLoopingAllTitle;

  @NonNull
  public final MaterialTextView tvLoopingAyat;

  @NonNull
  public final MaterialTextView tvLoopingAyatTitle;

  @NonNull
  public final MaterialTextView tvLoopingTitle;

  @NonNull
  public final MaterialTextView tvSuratEnd;

  @NonNull
  public final MaterialTextView tvSuratStart;

  @NonNull
  public final MaterialTextView tvSuratTitle;

  @NonNull
  public final MaterialTextView tvSuratTitleStart;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references, in the order bind passes them.
   */
  private DialogMurotalSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBatal, @NonNull MaterialButton btnPilih,
      @NonNull ConstraintLayout clLooping, @NonNull ConstraintLayout clSelector,
      @NonNull ConstraintLayout clSelectorStart, @NonNull MaterialRadioButton mrbOne,
      @NonNull MaterialRadioButton mrbThree, @NonNull MaterialRadioButton mrbTwo,
      @NonNull RadioGroup rgLoop, @NonNull MaterialTextView tvAyatEnd,
      @NonNull MaterialTextView tvAyatStart, @NonNull MaterialTextView tvAyatTitle,
      @NonNull MaterialTextView tvAyatTitleStart, @NonNull MaterialTextView tvLoopingAll,
      @NonNull MaterialTextView tvLoopingAllTitle, @NonNull MaterialTextView tvLoopingAyat,
      @NonNull MaterialTextView tvLoopingAyatTitle, @NonNull MaterialTextView tvLoopingTitle,
      @NonNull MaterialTextView tvSuratEnd, @NonNull MaterialTextView tvSuratStart,
      @NonNull MaterialTextView tvSuratTitle, @NonNull MaterialTextView tvSuratTitleStart,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnBatal = btnBatal;
    this.btnPilih = btnPilih;
    this.clLooping = clLooping;
    this.clSelector = clSelector;
    this.clSelectorStart = clSelectorStart;
    this.mrbOne = mrbOne;
    this.mrbThree = mrbThree;
    this.mrbTwo = mrbTwo;
    this.rgLoop = rgLoop;
    this.tvAyatEnd = tvAyatEnd;
    this.tvAyatStart = tvAyatStart;
    this.tvAyatTitle = tvAyatTitle;
    this.tvAyatTitleStart = tvAyatTitleStart;
    this.tvLoopingAll = tvLoopingAll;
    this.tvLoopingAllTitle = tvLoopingAllTitle;
    this.tvLoopingAyat = tvLoopingAyat;
    this.tvLoopingAyatTitle = tvLoopingAyatTitle;
    this.tvLoopingTitle = tvLoopingTitle;
    this.tvSuratEnd = tvSuratEnd;
    this.tvSuratStart = tvSuratStart;
    this.tvSuratTitle = tvSuratTitle;
    this.tvSuratTitleStart = tvSuratTitleStart;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call. This is the view to show or attach, because all
   * the other fields live inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to generate the root's layout params from, and
   * nothing is attached. This is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static DialogMurotalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMurotalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated root rather than
    // parent. parent is still passed so that the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_murotal_setting, parent, false);
    // Attaching by hand keeps root as the value passed to bind. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the alphabetical order of the id names, from btn_batal to tv_title. When
   * several views are missing, the exception names only the earliest one: if mrb_two and tv_title
   * are both absent, the message names mrb_two.
   */
  @NonNull
  public static DialogMurotalSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_batal;
      MaterialButton btnBatal = ViewBindings.findChildViewById(rootView, id);
      if (btnBatal == null) {
        break missingId;
      }

      id = R.id.btn_pilih;
      MaterialButton btnPilih = ViewBindings.findChildViewById(rootView, id);
      if (btnPilih == null) {
        break missingId;
      }

      id = R.id.cl_looping;
      ConstraintLayout clLooping = ViewBindings.findChildViewById(rootView, id);
      if (clLooping == null) {
        break missingId;
      }

      id = R.id.cl_selector;
      ConstraintLayout clSelector = ViewBindings.findChildViewById(rootView, id);
      if (clSelector == null) {
        break missingId;
      }

      id = R.id.cl_selector_start;
      ConstraintLayout clSelectorStart = ViewBindings.findChildViewById(rootView, id);
      if (clSelectorStart == null) {
        break missingId;
      }

      id = R.id.mrb_one;
      MaterialRadioButton mrbOne = ViewBindings.findChildViewById(rootView, id);
      if (mrbOne == null) {
        break missingId;
      }

      id = R.id.mrb_three;
      MaterialRadioButton mrbThree = ViewBindings.findChildViewById(rootView, id);
      if (mrbThree == null) {
        break missingId;
      }

      id = R.id.mrb_two;
      MaterialRadioButton mrbTwo = ViewBindings.findChildViewById(rootView, id);
      if (mrbTwo == null) {
        break missingId;
      }

      id = R.id.rg_loop;
      RadioGroup rgLoop = ViewBindings.findChildViewById(rootView, id);
      if (rgLoop == null) {
        break missingId;
      }

      id = R.id.tv_ayat_end;
      MaterialTextView tvAyatEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatEnd == null) {
        break missingId;
      }

      id = R.id.tv_ayat_start;
      MaterialTextView tvAyatStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatStart == null) {
        break missingId;
      }

      id = R.id.tv_ayat_title;
      MaterialTextView tvAyatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatTitle == null) {
        break missingId;
      }

      id = R.id.tv_ayat_title_start;
      MaterialTextView tvAyatTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAyatTitleStart == null) {
        break missingId;
      }

      id = R.id.tv_looping_all;
      MaterialTextView tvLoopingAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopingAll == null) {
        break missingId;
      }

      id = R.id.tv_looping_all_title;
      MaterialTextView tvLoopingAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopingAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_looping_ayat;
      MaterialTextView tvLoopingAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopingAyat == null) {
        break missingId;
      }

      id = R.id.tv_looping_ayat_title;
      MaterialTextView tvLoopingAyatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopingAyatTitle == null) {
        break missingId;
      }

      id = R.id.tv_looping_title;
      MaterialTextView tvLoopingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopingTitle == null) {
        break missingId;
      }

      id = R.id.tv_surat_end;
      MaterialTextView tvSuratEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSuratEnd == null) {
        break missingId;
      }

      id = R.id.tv_surat_start;
      MaterialTextView tvSuratStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSuratStart == null) {
        break missingId;
      }

      id = R.id.tv_surat_title;
      MaterialTextView tvSuratTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuratTitle == null) {
        break missingId;
      }

      id = R.id.tv_surat_title_start;
      MaterialTextView tvSuratTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSuratTitleStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have returned non-null views, so every constructor
      // argument is present.
      return new DialogMurotalSettingBinding((ConstraintLayout) rootView, btnBatal, btnPilih,
          clLooping, clSelector, clSelectorStart, mrbOne, mrbThree, mrbTwo, rgLoop, tvAyatEnd,
          tvAyatStart, tvAyatTitle, tvAyatTitleStart, tvLoopingAll, tvLoopingAllTitle, tvLoopingAyat,
          tvLoopingAyatTitle, tvLoopingTitle, tvSuratEnd, tvSuratStart, tvSuratTitle,
          tvSuratTitleStart, tvTitle);
    }
    // Turns the numeric id left in id into its full resource name in package:type/entry form. If
    // rg_loop were the first view missing, the name would end in id/rg_loop.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
