/*
 * Binds a list of ContentEntity rows into item cards, with ListAdapter diffing updates through
 * MyDiffUtil. Each card shows its text and shows its logo when news equals 1. On click, the card
 * records its position as selected and rebinds itself so the logo becomes invisible, then passes
 * contentId to the listener set through setOnItemClickListener.
 */
package com.mirabex.eighthmarch.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mirabex.eighthmarch.App
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.database.ContentEntity
import com.mirabex.eighthmarch.databinding.ItemRvContentBinding

class ContentEntityAdapter :
    ListAdapter<ContentEntity, ContentEntityAdapter.ViewHolder>(MyDiffUtil()) {

    /**
     * Must be set through setOnItemClickListener before any card is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClick: OnItemClickListener
    /**
     * -1 means no card has been selected yet.
     */
    private var selectedPosition = -1

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClick = listener
    }

    class MyDiffUtil : DiffUtil.ItemCallback<ContentEntity>() {
        override fun areItemsTheSame(oldItem: ContentEntity, newItem: ContentEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ContentEntity, newItem: ContentEntity): Boolean {
            // Only bookmark and news are compared, so an item whose text alone changes under the
            // same id is not rebound.
            return oldItem.bookmark == newItem.bookmark && oldItem.news == newItem.news
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRvContentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)
        holder.onBind(model)
    }

    inner class ViewHolder(var binding: ItemRvContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(contentData: ContentEntity) {
            binding.tvContent.text = contentData.text

            binding.logo.visibility = if (contentData.news == 1) View.VISIBLE else View.GONE

            binding.root.animation = AnimationUtils.loadAnimation(App.instance, R.anim.item_anim)

            binding.cvContent.setOnClickListener {
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(selectedPosition)
                itemClick.onClick(contentData.contentId)
            }

            // Checked after the news rule, so a selected card's logo is hidden but keeps its space
            // (INVISIBLE rather than GONE).
            if (bindingAdapterPosition == selectedPosition)
                binding.logo.visibility = View.INVISIBLE

        }
    }

    fun interface OnItemClickListener {
        fun onClick(id: Long)
    }
}
