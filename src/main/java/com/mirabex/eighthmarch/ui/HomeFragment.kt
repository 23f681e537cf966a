package com.mirabex.eighthmarch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.databinding.FragmentHomeBinding
import com.mirabex.eighthmarch.model.Data
import com.mirabex.eighthmarch.networking.ApiClient
import com.mirabex.eighthmarch.repository.Repository
import com.mirabex.eighthmarch.ui.adapters.HomeAdapter
import com.mirabex.eighthmarch.ui.adapters.LoadMoreAdapter
import com.mirabex.eighthmarch.utils.Functions
import com.mirabex.eighthmarch.vm.ContentViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The feed: pages from the server with a load-more footer, or the retry layout when offline.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {

    private var _binding: FragmentHomeBinding? = null
    private val binding
        get() = _binding
    lateinit var homeAdapter: HomeAdapter

    private val viewModel: ContentViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ContentViewModel(Repository(ApiClient.apiService)) as T
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            homeAdapter = HomeAdapter()
            binding.rvContent.adapter = homeAdapter.withLoadStateFooter(LoadMoreAdapter { homeAdapter.retry() })
            homeAdapter.setOnItemClickListener { id ->
                Functions.showDialogWithArgument(requireActivity().supportFragmentManager, id)
            }
            binding.ivSearch.setOnClickListener { findNavController().navigate(R.id.searchFragment) }

            if (Functions.isConnected) {
                show(viewModel.contentList)
            } else {
                binding.retryLayout.root.isVisible = true
                binding.retryLayout.retryBtn.setOnClickListener {
                    if (Functions.isConnected) {
                        binding.retryLayout.root.isVisible = false
                        show(viewModel.contentListRetry)
                    }
                }
            }
        }
    }

    private fun show(content: Flow<PagingData<Data>>) {
        viewLifecycleOwner.lifecycleScope.launch {
            content.collectLatest { homeAdapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
