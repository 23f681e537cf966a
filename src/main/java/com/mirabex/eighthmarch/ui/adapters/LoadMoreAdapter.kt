package com.mirabex.eighthmarch.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mirabex.eighthmarch.databinding.LoadMoreBinding

/**
 * Footer of the Home list: a progress bar while a page loads, the error and a retry button when
 * it fails.
 */
class LoadMoreAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadMoreAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding = LoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.btnLoadMoreRetry.setOnClickListener { retry() }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        holder.binding.prgBarLoadMore.isVisible = loadState is LoadState.Loading
        holder.binding.tvLoadMore.isVisible = loadState is LoadState.Error
        holder.binding.btnLoadMoreRetry.isVisible = loadState is LoadState.Error
        if (loadState is LoadState.Error) holder.binding.tvLoadMore.text = loadState.error.localizedMessage
    }

    class ViewHolder(val binding: LoadMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
