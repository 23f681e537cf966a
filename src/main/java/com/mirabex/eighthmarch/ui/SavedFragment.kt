/*
 * Lists bookmarked content. Once the view exists, it subscribes to the database query for entries
 * with bookmark value 1, passes each result to the adapter and switches between the list and an
 * empty-state image. Tapping an entry opens a dialog through Functions. onResume separately
 * rechecks the bookmark count to set the empty image, and onDestroyView disposes the subscription
 * before clearing the binding.
 */
package com.mirabex.eighthmarch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.databinding.FragmentSavedBinding
import com.mirabex.eighthmarch.ui.adapters.ContentEntityAdapter
import com.mirabex.eighthmarch.utils.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SavedFragment : Fragment(R.layout.fragment_saved), CoroutineScope {

    private var _binding: FragmentSavedBinding? = null
    private val binding
        get() = _binding
    /**
     * Created in onViewCreated; adapterItemClick must run after that, or the lateinit access
     * throws.
     */
    lateinit var contentEntityAdapter: ContentEntityAdapter
    private var disposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // binding is non-null here because onCreateView has already inflated it.
        binding?.let { binding ->
            contentEntityAdapter = ContentEntityAdapter()

                // Queries on the IO scheduler and delivers each emission on the main thread; the
                // list and empty image update whenever the data changes, until the view is destroyed.
                disposable = Functions.database.contentDao().getAllByBookmark(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        contentEntityAdapter.submitList(data)
                        // An empty result shows the image and hides the RecyclerView; any rows do
                        // the reverse.
                        val isListEmpty = data.isEmpty()
                        binding.imgEmpty.isVisible = isListEmpty
                        binding.factRV.isVisible = !isListEmpty
                    }, { _ ->

                    })
            // Emissions are posted to the main thread, so they arrive after this attach, and each
            // list still reaches the RecyclerView.
            binding.factRV.adapter = contentEntityAdapter
            adapterItemClick()
        }
    }

    private fun adapterItemClick(){
        contentEntityAdapter.setOnItemClickListener { item ->
            Functions.showDialogWithArgument(requireActivity().supportFragmentManager, item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSavedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    override fun onResume() {
        super.onResume()
        // Runs the count query on the main thread; a count of zero shows the empty image, but the
        // list's visibility is left as it is.
        val data = Functions.database.contentDao().getAllBookmark()
        binding?.imgEmpty?.isVisible = data == 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before clearing the binding stops emissions from writing to a view that no
        // longer exists.
        disposable?.dispose()
        _binding = null
    }

}
