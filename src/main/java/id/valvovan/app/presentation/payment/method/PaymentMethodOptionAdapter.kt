/*
 * Shows one row per payment method group, filling each row's paymentOptionView with its methods,
 * title, description and the chosen nominal. setSelectedMethod1 must run before rows bind, and
 * taps on a method are passed out through listener.
 */
package id.valvovan.app.presentation.payment.method

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import id.valvovan.app.databinding.ItemPaymentOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.remote.response.PaymentMethod
import id.valvovan.data.remote.response.PaymentMethodGroup

class PaymentMethodOptionAdapter(
    val selectedNominal: Double,
    val listener: (PaymentMethod) -> Unit = {}
) : BaseAdapter<PaymentMethodGroup, ItemPaymentOptionBinding>() {

    // Must be set through setSelectedMethod1 before any row binds, because bind reads it and an
    // unset lateinit throws.
    lateinit var selectedMethod: PaymentMethod

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemPaymentOptionBinding
        get() = ItemPaymentOptionBinding::inflate

    override fun itemViewHolder(binding: ItemPaymentOptionBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemPaymentOptionBinding) :
        BaseHolder<PaymentMethodGroup>(binding) {
        override fun bind(data: PaymentMethodGroup) {
            binding.paymentOptionView.let {
                // Mark the currently chosen method within this group
                data.type.map { item ->
                    if (item == selectedMethod) {
                        item.isSelected = true
                    }
                }

                it.setData(data.type)
                it.setTitle(data.name, data.desc)
                it.setSelectedNominal(selectedNominal)
                // Inside this lambda, it is the method given by the view's callback, not the outer
                // view, and it is passed on unchanged.
                it.setListener {
                    listener.invoke(it)
                }
            }
        }
    }

    fun setSelectedMethod1(method: PaymentMethod) {
        selectedMethod = method
    }
}
