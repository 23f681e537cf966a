/*
 * Binds paged Data items into the same item card layout, diffing by id and by equality through
 * differCallback. The logo follows a bookmark flag read from the content DAO on each bind. A click
 * stores the position as selected and rebinds that card to hide the logo, then passes the item id
 * to the listener.
 */
package com.mirabex.eighthmarch.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mirabex.eighthmarch.App
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.databinding.ItemRvContentBinding
import com.mirabex.eighthmarch.model.Data
import com.mirabex.eighthmarch.utils.Functions

class HomeAdapter : PagingDataAdapter<Data, HomeAdapter.ViewHolder>(differCallback) {

    /**
     * Must be set before any card is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClick: OnItemClickListener
    private var selectedPosition = -1

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClick = listener
    }

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<Data>() {
            override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem.id == newItem.id
            }

            // Compares id and text, so an item whose text changed under the same id is rebound.
            override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRvContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder, so this assumes the paging data has none; a null
        // would throw here.
        holder.onBind(getItem(position)!!)
    }

    inner class ViewHolder(var binding: ItemRvContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(contentData: Data) {

            binding.tvContent.text = contentData.text

            // Read during every bind; a value of 1 shows the logo, anything else hides it with
            // GONE.
            val bookmark = Functions.database.contentDao().getBookmarkByContentId(contentData.id)
            binding.logo.visibility = if (bookmark == 1) View.VISIBLE else View.GONE

            binding.root.animation = AnimationUtils.loadAnimation(App.instance, R.anim.item_anim)

            binding.cvContent.setOnClickListener {
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                itemClick.onClick(contentData.id)
            }

            // For the card last tapped, hides the logo with INVISIBLE, keeping its space.
            if (bindingAdapterPosition == selectedPosition)
                binding.logo.visibility = View.INVISIBLE

        }
    }

    fun interface OnItemClickListener {
        fun onClick(id: Long)
    }
}
