/*
 * Binds each PaymentMethod row: icon, name, maximum amount, radio state, and whether it can be
 * chosen. A row is disabled when selectedNominal lies outside its minPayment to maxPayment range.
 * Both the radio change and the row tap pass the item to listener. The adapter itself never
 * changes isSelected, so the caller has to update the items and rebind.
 */
package id.valvovan.app.presentation.payment.method

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemPaymentMethodBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.logDebug
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.toCurrency

class PaymentMethodAdapter(val listener: (PaymentMethod) -> Unit = {}) :
    BaseAdapter<PaymentMethod, ItemPaymentMethodBinding>() {

    // A value of 0.0 means no amount has been set, and every row is then enabled.
    var selectedNominal = 0.0

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemPaymentMethodBinding =
        ItemPaymentMethodBinding::inflate

    override fun itemViewHolder(binding: ItemPaymentMethodBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    // This only stores the value. Rows already on screen keep their enabled state until they are
    // bound again.
    fun selectedNominal(nominal: Double) {
        this.selectedNominal = nominal
    }

    inner class ViewHolder(val binding: ItemPaymentMethodBinding) :
        BaseHolder<PaymentMethod>(binding) {
        override fun bind(data: PaymentMethod) {
            binding.ivPaymentMethod.loadAndScale(data.image)
            binding.tvPaymentMethod.text = data.name
            binding.tvPaymentMethodDescription.text =
                "Maksimal %s".format(data.maxPayment.toString().toCurrency())

            val isCheckedValue = data.isSelected

            // Drop the listener of a recycled row so restoring the state does not report its old item
            binding.rbSelected.setOnCheckedChangeListener(null)
            binding.rbSelected.isChecked = isCheckedValue
            // The listener fires on any change, including unchecking. It always passes the bound
            // item and ignores isChecked.
            binding.rbSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                listener(data)
            }

            binding.root.onClick {
                listener(data)
            }

            // Both bounds count as inside. With min 10000 and max 5000000, a nominal of 20000
            // enables the row. A nominal of 1000 disables it and dims it to 0.3. A nominal of 0.0
            // enables it whatever the range.
            val isEnabled =
                (selectedNominal <= data.maxPayment && selectedNominal >= data.minPayment) || selectedNominal == 0.0

            // The radio and the row root are disabled together, so neither of the two click paths
            // is left active on an out-of-range row.
            binding.rbSelected.isEnabled = isEnabled
            binding.root.isEnabled = isEnabled
            binding.root.alpha = if (isEnabled) 1.0f else 0.3f

            logDebug("bind() ${data.name} ${data.minPayment} $selectedNominal")
        }

    }
}
