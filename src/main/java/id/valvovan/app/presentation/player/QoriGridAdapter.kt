/*
 * RecyclerView adapter that shows qori entries as grid tiles with a name and an image. The entry
 * whose code equals selectedQoriCode gets a check icon and a teal outline. BaseAdapter handles
 * inflation through bindingInflater. Each ViewHolder forwards a tile tap, with its entity, to
 * onItemClickListener.
 */
package id.valvovan.app.presentation.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.R
import id.valvovan.app.databinding.ItemQoriSquareBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.QoriEntity
import id.valvovan.external.extensions.loadAndScale
import id.valvovan.external.extensions.onClick
import id.valvovan.external.extensions.showIf

/**
 * With the default empty code, no tile is marked unless an entry's own code is empty.
 */
class QoriGridAdapter(private val selectedQoriCode: String = ""): BaseAdapter<QoriEntity, ItemQoriSquareBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemQoriSquareBinding
        get() = ItemQoriSquareBinding::inflate

    override fun itemViewHolder(binding: ItemQoriSquareBinding): RecyclerView.ViewHolder {
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding : ItemQoriSquareBinding) : BaseHolder<QoriEntity>(binding) {
        override fun bind(data: QoriEntity) {
            binding.root.onClick {
                onItemClickListener.invoke(data)
            }
            binding.tvQoriName.text = data.name
            binding.ivCheck.showIf(data.code == selectedQoriCode)
            binding.ivQori.loadAndScale(data.image)

            // Outline the currently selected qori
            if (data.code == selectedQoriCode){
                binding.ivQori.apply {
                    setStrokeColorResource(R.color.teal_300)
                    setStrokeWidthResource(R.dimen.dimen2)
                }
            } else {
                // Clears the stroke because a recycled view may still carry the outline from a
                // previously selected tile.
                binding.ivQori.strokeWidth = 0f
            }
        }
    }


}
