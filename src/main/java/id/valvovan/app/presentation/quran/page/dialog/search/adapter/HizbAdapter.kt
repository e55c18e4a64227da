/*
 * Lists hizb positions held as Double values in option rows. Each row's label is built by the
 * asHizb extension, and a tapped row's value goes to onItemClickListener.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.external.extensions.asHizb
import id.valvovan.external.extensions.onClick

class HizbAdapter : BaseAdapter<Double, ItemOptionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
        get() = ItemOptionBinding::inflate

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder =
        ViewHolder(binding)

    inner class ViewHolder(val binding: ItemOptionBinding) : BaseHolder<Double>(binding) {
        override fun bind(data: Double) {
            with(binding) {

                with(tvContent) {
                    // Turning the Double into text is left entirely to asHizb.
                    text = data.asHizb()

                    // The listener gets the raw Double, not the label, so the caller works with
                    // the numeric value.
                    onClick {
                        onItemClickListener.invoke(data)
                    }
                }
            }
        }
    }
}
