package com.mirabex.eighthmarch.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mirabex.eighthmarch.R
import com.mirabex.eighthmarch.databinding.ItemFactBinding
import com.mirabex.eighthmarch.utils.Functions

/**
 * Shows one stored item's text; its image saves the item (bookmark 1) or unsaves it (bookmark 0).
 */
class ContentDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ItemFactBinding.inflate(inflater, container, false)
        val dao = Functions.database.contentDao()
        val contentId = requireArguments().getLong(CONTENT_ID)
        binding.tvFact.text = dao.getContentByContentId(contentId).text
        fun showBookmark() = binding.imageOfNew.setImageResource(
            if (dao.getBookmarkByContentId(contentId) == 1) R.drawable.logo else R.drawable.ic_bookmark
        )
        showBookmark()
        binding.imageOfNew.setOnClickListener {
            dao.updateBookmark(contentId, 1 - dao.getBookmarkByContentId(contentId))
            showBookmark()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val CONTENT_ID = "contentId"
    }
}
