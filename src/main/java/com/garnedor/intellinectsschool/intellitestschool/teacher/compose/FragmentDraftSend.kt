/*
 * Reuses the compose layout to edit and send an existing draft. The arguments fill the kind,
 * class, subject, title and text, and they seed the division and student choices. Fields that do
 * not apply to the kind are hidden, and so are attach and draft. The division list for the draft's
 * classes loads once, up front. The student list is fetched afresh on each tap, for the divisions
 * chosen at that moment. The pickers report back through pojosubject, and send builds a
 * Composition from those fields with no new files.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter.AttachmentListContract
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs.DivisionDialogDraft
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs.HMCStudentDialogDraft
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DivisionList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.viewModel.ComposeViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.viewModel.Composition
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

/**
 * A draft opened from the draft list (its arguments are DraftListAdapter's bundle): the teacher may
 * re-pick its divisions and students, edit title and text, and send it as its kind.
 */
class FragmentDraftSend : Fragment() {
    private lateinit var viewModel: ComposeViewModel
    private lateinit var root: View
    private val divisionList = ArrayList<DivisionList>()
    private val studentList = ArrayList<StudentList>()
    /**
     * Comma-joined ids, kept paired with divisionNames by pojosubject. The student pair below
     * works the same way.
     */
    var divisionIds = ""
    var divisionNames = ""
    var studentIds = ""
    var studentNames = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_compose, container, false)
        viewModel = ViewModelProvider(this).get(ComposeViewModel::class.java)
        val args = requireArguments()
        val kind = args.getString("notificationName").orEmpty()
        // The kind's 1-based position in ComposeViewModel.KINDS, as text. A kind not in KINDS
        // gives indexOf -1, and so "0".
        val type = (ComposeViewModel.KINDS.indexOf(kind) + 1).toString()
        divisionIds = args.getString("divisionIdList").orEmpty()
        // the names as a list: "divisionNameList" is that list's toString(), brackets and all
        divisionNames = args.getStringArrayList("divisionNameListArray").orEmpty().joinToString(",")
        studentIds = args.getString("studentIdList").orEmpty()
        studentNames = args.getString("studentNameList").orEmpty()
        root.findViewById<TextView>(R.id.tv_message_type).text = kind
        root.findViewById<TextView>(R.id.tv_class).text = args.getString("classNameList")
        root.findViewById<TextView>(R.id.tv_subject).text = args.getString("subjectNameList")
        root.findViewById<EditText>(R.id.et_title).setText(args.getString("title"))
        root.findViewById<EditText>(R.id.et_message).setText(args.getString("messageContent"))
        show(R.id.tv_division, kind != ComposeViewModel.CIRCULAR)
        show(R.id.tv_subject, kind == ComposeViewModel.HOMEWORK)
        show(R.id.tv_student, kind == ComposeViewModel.MESSAGE || kind == ComposeViewModel.SMS)
        // Attaching and re-saving are not offered here. The draft's own attachments are only
        // counted.
        listOf(R.id.btn_attach, R.id.btn_draft).forEach { show(it, false) }
        // A missing "attachments" entry gives null, which is counted as zero files.
        @Suppress("UNCHECKED_CAST")
        val attachments = args.getSerializable("attachments") as ArrayList<AttachmentListContract>?
        root.findViewById<TextView>(R.id.tv_attachment_count).text = getString(R.string.str_files_selected, attachments.orEmpty().size)
        // Run once with the argument values, so the labels show the draft's choices, or the
        // prompts when those are empty.
        pojosubject("division", divisionIds, divisionNames)
        pojosubject("student", studentIds, studentNames)
        // Appended on each emission. The division dialog reads this same list, so the list is
        // empty until the answer arrives.
        viewModel.divisions(args.getString("classIdList").orEmpty()).observe(viewLifecycleOwner) { it.data?.data?.let { d -> divisionList.addAll(d) } }
        root.findViewById<View>(R.id.tv_division).setOnClickListener {
            DivisionDialogDraft(null, this, divisionList, type).createDialog(divisionNames)
        }
        root.findViewById<View>(R.id.tv_student).setOnClickListener {
            // Cleared first, so each tap lists only the students of the divisions chosen now.
            studentList.clear()
            // A new request and observer on every tap. An answer without data opens no dialog.
            viewModel.students(divisionIds).observe(viewLifecycleOwner) { result ->
                result.data?.data?.let {
                    studentList.addAll(it)
                    HMCStudentDialogDraft(null, this, studentList, type).createDialog(studentNames)
                }
            }
        }
        root.findViewById<View>(R.id.btn_send).setOnClickListener {
            // Class and subject come straight from the arguments. Only divisions, students, title
            // and text can differ from the draft.
            send(Composition(kind, root.findViewById<EditText>(R.id.et_title).text.toString(), root.findViewById<EditText>(R.id.et_message).text.toString(),
                args.getString("classIdList").orEmpty(), args.getString("classNameList").orEmpty(), divisionIds, divisionNames,
                args.getString("subjectIdList").orEmpty(), args.getString("subjectNameList").orEmpty(), studentIds, studentNames))
        }
        return root
    }

    /** The draft pickers' choice: key "division" or "student", comma-joined ids and names. */
    fun pojosubject(key: String, value: String, label: String) {
        // Any key other than "division" is taken as the student choice.
        if (key == "division") {
            divisionIds = value
            divisionNames = label
        } else {
            studentIds = value
            studentNames = label
        }
        // An empty label, as when nothing is chosen, falls back to the matching prompt.
        root.findViewById<TextView>(if (key == "division") R.id.tv_division else R.id.tv_student).text =
            label.ifEmpty { getString(if (key == "division") R.string.str_select_division else R.string.str_select_student) }
    }

    /** Sends the draft as its kind; on success the draft list comes back. */
    private fun send(c: Composition) {
        val progress = root.findViewById<ProgressBar>(R.id.progressBar)
        // The empty list means no files are uploaded with this send.
        viewModel.send(c, emptyList()).observe(viewLifecycleOwner) {
            progress.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    Toast.makeText(requireContext(), R.string.str_sent, Toast.LENGTH_SHORT).show()
                    // Returns to the previous back-stack entry, which is the draft list when this
                    // screen was opened from it.
                    parentFragmentManager.popBackStack()
                }
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(requireContext(), it.statusCode!!)
                RetrofitExceptions.Status.ERROR -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    private fun show(id: Int, visible: Boolean) {
        root.findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }
}
