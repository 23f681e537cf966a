/*
 * Shows all stored content and filters it as the user types. The full list is loaded once per view
 * creation and kept in list, and every text change rebuilds a case-insensitive substring match
 * against each entry's text. The header toggles between a title bar and a search field, showing or
 * hiding the keyboard with each switch. onResume always opens search mode, and tapping an entry
 * opens a dialog through Functions.
 */
package com.mirabex.eighthmarch.ui

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.database.ContentEntity
import com.mirabex.eighthmarch.databinding.FragmentSearchBinding
import com.mirabex.eighthmarch.ui.adapters.ContentEntityAdapter
import com.mirabex.eighthmarch.utils.Functions
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SearchFragment : Fragment(R.layout.fragment_search), CoroutineScope {
    private var _binding: FragmentSearchBinding? = null
    private val binding
        get() = _binding
    /**
     * Unfiltered source for searchRv; it is set in onCreateView, so filtering before that would
     * throw.
     */
    lateinit var list: List<ContentEntity>
    lateinit var contentEntityAdapter: ContentEntityAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        val view = binding!!.root
        binding?.let { binding ->
            list = Functions.database.contentDao().getAllContent()
            contentEntityAdapter = ContentEntityAdapter()
            binding.factRV.adapter = contentEntityAdapter
            contentEntityAdapter.submitList(list)

            binding.ivBack.setOnClickListener {
                // Pops the navigation back stack.
                findNavController().popBackStack()
            }

            // Enters search mode: shows the search field and hides the title, back and search
            // icons while they keep their space (invisible, not gone).
            binding.ivSearch.setOnClickListener {
                showKeyboard(requireContext(), binding.searchEt)
                binding.ivBack.isInvisible = true
                binding.searchLayout.isVisible = true
                binding.tvHome.isInvisible = true
                binding.ivSearch.isInvisible = true
            }

            // Leaves search mode. Clearing the text fires onTextChanged with an empty query, which
            // matches every entry, so the full list returns.
            binding.close.setOnClickListener {
                hideKeyboard(requireContext(), binding.searchEt.windowToken)
                binding.searchLayout.isInvisible = true
                binding.ivBack.isVisible = true
                binding.tvHome.isVisible = true
                binding.ivSearch.isVisible = true
                binding.searchEt.text = null
            }

            contentEntityAdapter.setOnItemClickListener { item ->
                Functions.showDialogWithArgument(requireActivity().supportFragmentManager, item)
            }

            binding.searchEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filters on every keystroke; the other two callbacks do nothing.
                    searchRv(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen always reopens search mode and
        // requests the keyboard.
        binding?.let { binding ->
            showKeyboard(requireContext(), binding.searchEt)
            binding.ivBack.isInvisible = true
            binding.searchLayout.isVisible = true
            binding.tvHome.isInvisible = true
            binding.ivSearch.isInvisible = true
        }
    }

    /**
     * Builds a fresh list on each call. For example, the query "Rose" becomes "rose" and matches
     * an entry whose text is "Red roses". An empty query matches every entry.
     */
    private fun searchRv(newText: CharSequence?) {
        val newList = ArrayList<ContentEntity>()
        list.forEach {
            // Lowercasing both sides with Locale.ROOT keeps the match independent of the device
            // language's casing rules.
            if (it.text.lowercase(Locale.ROOT).contains(newText!!.toString().lowercase(Locale.ROOT))) {
                newList.add(it)
            }
        }
        if (newList.isNotEmpty()) {
            contentEntityAdapter.submitList(newList)
            contentEntityAdapter.notifyDataSetChanged()
        } else {
            // Nothing matched: an empty list is submitted so old results disappear, and a toast
            // appears for each such keystroke.
            newList.clear()
            contentEntityAdapter.submitList(newList)
            Toast.makeText(
                requireContext(), "No Data Found...",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun showKeyboard(context: Context, view: View) {
        // The keyboard is requested only if the field actually takes focus; SHOW_IMPLICIT lets the
        // system decline.
        if (view.requestFocus()) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard(context: Context, view: IBinder) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard even if it was shown explicitly.
        inputMethodManager.hideSoftInputFromWindow(view, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, onResume's null-safe block does nothing until a new view
        // exists.
        _binding = null
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

}
