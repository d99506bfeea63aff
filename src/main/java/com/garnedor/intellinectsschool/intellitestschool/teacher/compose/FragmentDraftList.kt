/*
 * Lists the teacher's drafts through DraftListAdapter and keeps the set of draft ids chosen for
 * deleting. Both the select-all box and the adapter feed that set, the adapter through
 * DraftCallBack. Delete sends the ids comma-joined to deleteDrafts. On success it reloads, which
 * also clears the selection and unchecks select-all. The selected set lives here, while each
 * draft's isSelected and checkshow flags live on the draft objects the adapter draws.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.adapter.DraftCallBack
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.adapter.DraftListAdapter
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DraftListEntity
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.viewModel.ComposeViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/** The teacher's drafts: select some (or all) and delete them, or tap one to open it (FragmentDraftSend). */
class FragmentDraftList : Fragment(), DraftCallBack {
    private lateinit var viewModel: ComposeViewModel
    private lateinit var root: View
    /**
     * Replaced on each successful load. The select-all handler always works on the list currently
     * shown.
     */
    private var drafts: List<DraftListEntity> = emptyList()
    /**
     * Insertion-ordered and duplicate-free, so each id goes out once, in the order first chosen.
     * For example, choosing 7 then 3 sends "7,3".
     */
    private val selected = LinkedHashSet<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_draft_list, container, false)
        viewModel = ViewModelProvider(this).get(ComposeViewModel::class.java)
        val rv = root.findViewById<RecyclerView>(R.id.rv_drafts)
        rv.layoutManager = LinearLayoutManager(context)
        val all = root.findViewById<CheckBox>(R.id.checkbox_all)
        // a click, not a checked-state listener: the adapter unchecks this box on every row click
        all.setOnClickListener {
            // Rebuilt from scratch, so unchecking select-all leaves nothing selected. Each draftid
            // must be numeric text for toInt.
            selected.clear()
            drafts.forEach { d ->
                d.isSelected = all.isChecked
                d.checkshow = true
                if (all.isChecked) selected.add(d.draftid.toInt())
            }
            // Redraws every row so each checkbox matches the new isSelected.
            rv.adapter?.notifyDataSetChanged()
        }
        root.findViewById<View>(R.id.btn_delete).setOnClickListener {
            // An empty selection never reaches the server.
            if (selected.isEmpty()) Toast.makeText(requireContext(), R.string.str_select_drafts, Toast.LENGTH_SHORT).show()
            else viewModel.deleteDrafts(selected.joinToString(",")).observe(viewLifecycleOwner) {
                // Only SUCCESS reloads. After an ERROR, the list and selection stay as they were.
                if (it.status == RetrofitExceptions.Status.SUCCESS) load(rv, all)
                else if (it.status == RetrofitExceptions.Status.HTTP_ERROR) HttpErrorHandler.handleNetworkError(requireContext(), it.statusCode!!)
            }
        }
        load(rv, all)
        return root
    }

    private fun load(rv: RecyclerView, all: CheckBox) {
        val progress = root.findViewById<ProgressBar>(R.id.progressBar)
        val error = root.findViewById<TextView>(R.id.tvError)
        // Reset before every load, since deleted ids must not stay selected and the fresh adapter
        // starts over.
        selected.clear()
        all.isChecked = false
        viewModel.drafts().observe(viewLifecycleOwner) {
            progress.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    drafts = it.data?.data.orEmpty()
                    // every row shows its checkbox, so drafts can be picked for deleting
                    drafts.forEach { d -> d.checkshow = true }
                    // A new adapter for every load. It gets this fragment as its DraftCallBack and
                    // the select-all box.
                    rv.adapter = DraftListAdapter(drafts, requireContext(), this, all)
                    error.text = getString(R.string.str_no_drafts)
                    error.visibility = if (drafts.isEmpty()) View.VISIBLE else View.GONE
                }
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(requireContext(), it.statusCode!!)
                RetrofitExceptions.Status.ERROR -> {
                    error.text = it.message
                    error.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * position is ignored, because the selection is keyed by draft id alone.
     */
    override fun setOnCheckboxClickListener(position: Int, draftId: Int, checked: Boolean) {
        if (checked) selected.add(draftId) else selected.remove(draftId)
    }
}
