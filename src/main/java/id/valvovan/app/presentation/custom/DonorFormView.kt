/*
 * Form view that inflates the donor form layout into itself, finds the shared DonationViewModel
 * and feeds each field edit into it through setDonationData. The view model can only be found once
 * the view is attached, so init either sets up at once or waits for the first attach. It then runs
 * setupListener before setupBasicData. Because the watchers are already in place, the prefilled
 * name also reaches the view model through the name watcher. If no ViewModelStoreOwner is found,
 * viewModel stays null: pushes are skipped, but the counter and colour updates still run.
 */
package id.valvovan.app.presentation.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import id.valvovan.app.R
import id.valvovan.app.databinding.LayoutDonorFormBinding
import id.valvovan.app.domain.router.getLoggedInUser
import id.valvovan.app.presentation.donation.DonationViewModel
import id.valvovan.app.presentation.listener.EditTextFocusListener
import id.valvovan.external.extensions.getColorCompat
import id.valvovan.external.extensions.showToast

class DonorFormView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * before init runs.
     */
    private val binding =
        LayoutDonorFormBinding.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, this, true
        )

    /**
     * Null until attach, and still null if the view tree has no owner; every use goes through a
     * safe call.
     */
    private var viewModel: DonationViewModel? = null

    init {
        // The view model owner is only reachable once the view is attached
        if (ViewCompat.isAttachedToWindow(this)) {
            // ViewModelProvider returns the instance scoped to that owner, so this view shares
            // DonationViewModel with whatever else uses the same store.
            viewModel = findViewTreeViewModelStoreOwner()?.let {
                ViewModelProvider(it)[DonationViewModel::class.java]
            }
            setupListener()
            setupBasicData()
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself so setup runs only once; otherwise each
                    // re-attach would stack another set of text watchers.
                    v.removeOnAttachStateChangeListener(this)
                    viewModel = v.findViewTreeViewModelStoreOwner()?.let {
                        ViewModelProvider(it)[DonationViewModel::class.java]
                    }
                    setupListener()
                    setupBasicData()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    private fun setupBasicData() {
        getLoggedInUser().let {
            binding.etName.setText(it?.displayName)
            // A missing user or email reaches the view model as an empty string.
            viewModel?.setDonationData(email = it?.email.orEmpty())
        }
    }

    private fun setupListener() {
        binding.apply {
            // Each focus listener receives the card that wraps its field.
            etPray.onFocusChangeListener = EditTextFocusListener(cvPray)
            etPhoneNumber.onFocusChangeListener = EditTextFocusListener(cvPhone)
            etName.onFocusChangeListener = EditTextFocusListener(cvName)

            binding.swAnonymous.setOnCheckedChangeListener { _, isChecked ->
                viewModel?.setDonationData(anonymous = isChecked)
            }

            etPray.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel?.setDonationData(pray = s.toString())
                    // Counts characters in the current text, with 0 when the text is null.
                    val count = s?.count() ?: 0
                    if (count > 0) {
                        viewModel?.donationAmountLiveData
                    }
                    binding.etPrayCounter.apply {
                        // The format resource receives the count as its only argument.
                        setText(
                            String.format(
                                context.getString(R.string.pray_character_limit),
                                count
                            )
                        )
                        // At 139 characters the counter is grey and the stroke teal; at 140 or
                        // more both turn red and a toast appears on every further change.
                        if (count >= 140) {
                            setTextColor(context.getColorCompat(R.color.red))
                            binding.cvPray.strokeColor = context.getColorCompat(R.color.red)
                            context.showToast(context.getString(R.string.message_max_char_limit))
                        } else {
                            setTextColor(context.getColorCompat(R.color.grey_500))
                            binding.cvPray.strokeColor = context.getColorCompat(R.color.teal_300)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            etName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every change pushes the whole current text, not the delta.
                    viewModel?.setDonationData(name = s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            etPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel?.setDonationData(phone = s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }
}
