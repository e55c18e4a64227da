/*
 * Shows a grid of preset donation amounts above an input field and reports the entered amount to a
 * shared DonationViewModel. Picking a grid item writes its amount into the field, and every text
 * change runs doOnNominalChanged, which pushes the number to the view model and flags amounts
 * below the minimum. Setup needs the view tree's ViewModelStoreOwner, so it runs only once the
 * view is attached. Both setLowestNominal and the text watcher read mLowestNominal and the field
 * text.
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
import id.valvovan.app.databinding.LayoutCardSelectNominalBinding
import id.valvovan.app.presentation.donation.DonationAmountAdapter
import id.valvovan.app.presentation.donation.DonationViewModel
import id.valvovan.app.presentation.listener.EditTextFocusListener
import id.valvovan.external.extensions.GridItemDecorator
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.setBorderColor
import id.valvovan.external.extensions.setupRecyclerViewGrid
import id.valvovan.external.extensions.toCurrency

class SelectNominalView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    private val binding: LayoutCardSelectNominalBinding =
        LayoutCardSelectNominalBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    /**
     * Selecting an item sets the field text, which triggers onTextChanged below, so a picked
     * amount goes through the same checks as a typed one.
     */
    private val donationAmountAdapter = DonationAmountAdapter { updateView(it) }
    /**
     * Stays 2000 until setLowestNominal is called; a value set before attachment is applied again
     * by the setup path in init.
     */
    internal var mLowestNominal: Long = 2000
    /**
     * Stays null before attachment or when no ViewModelStoreOwner is found, and then amounts are
     * not pushed anywhere.
     */
    internal var viewModel: DonationViewModel? = null

    init {
        if (ViewCompat.isAttachedToWindow(this)) {
            viewModel =
                findViewTreeViewModelStoreOwner()?.let { ViewModelProvider(it)[DonationViewModel::class.java] }
            // The adapter exists from construction, so the list may arrive before attachment.
            setupRecyclerView()
            setupListener()
            setLowestNominal(mLowestNominal)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Removing the listener first makes setup run only once; a later attach would
                    // otherwise add another TextWatcher and another item decoration.
                    removeOnAttachStateChangeListener(this)
                    viewModel =
                        findViewTreeViewModelStoreOwner()?.let {
                            ViewModelProvider(it)[DonationViewModel::class.java]
                        }
                    setupRecyclerView()
                    setupListener()
                    setLowestNominal(mLowestNominal)
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    /**
     * Update the view based on the selected nominal.
     */
    private fun updateView(amount: Int) {
        // Set the selected nominal as the text of the EditText.
        binding.etNominal.setText(amount.toString())
    }

    internal fun setupListener() {
        with(binding.etNominal) {
            onFocusChangeListener = EditTextFocusListener(binding.cvNominal)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every change, including the one updateView causes after a grid pick.
                    donationAmountAdapter.resetView()
                    doOnNominalChanged(getNumericValue().toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun doOnNominalChanged(text: String) {
        try {
            // Empty text counts as 0; non-numeric text throws here, so neither the view model nor
            // the warning is updated.
            val value = if (text.isEmpty()) 0L else text.toLong()
            viewModel?.setDonationData(value)

            // With the minimum 2000, "1500" passes all three checks and shows the warning, "2500"
            // fails the value check, and empty text fails isNominalValid, so the warning is
            // cleared.
            if (isNominalValid() && (text.length <= mLowestNominal.toString().length) && value < mLowestNominal)
                binding.tvMinNominalMessage.setBorderColor(binding.cvNominal, true)
            else
                binding.tvMinNominalMessage.setBorderColor(binding.cvNominal, false)
        } catch (e: Exception) {
            logDebug("Eksepsi ${e.message} $e")
        }
    }

    internal fun setupRecyclerView() {
        with(binding.rvNominal) {
            setupRecyclerViewGrid(context, this, 2)
            // The last argument 2 matches the column count passed to setupRecyclerViewGrid above.
            addItemDecoration(GridItemDecorator(context, 8, 2))
            adapter = donationAmountAdapter
        }
    }

    fun setLowestNominal(lowestNominal: Long) {
        mLowestNominal = lowestNominal
        binding.tvMinNominalMessage.text =
            String.format(context.getString(R.string.msg_min_donasi), lowestNominal.toString().toCurrency(""))

        // Rechecks the current text against the new minimum, so the warning and the view model
        // follow a changed limit without new input.
        doOnNominalChanged(binding.etNominal.getNumericValue().toString())
    }

    /**
     * May run before attachment, as when a recreated screen gets the list again at start.
     */
    fun setNominalList(nominal: List<Int>) {
        donationAmountAdapter.addAll(nominal)
    }

    fun getSelectedNominal(): Double {
        val value = binding.etNominal.getNumericValue().toString()
        // Empty input yields 0.0 instead of a parse failure.
        return if (value.isEmpty()) 0.0 else value.toDouble()
    }

    fun isNominalValid(): Boolean {
        return binding.etNominal.getNumericValue().toString().isNotEmpty()
    }
}
