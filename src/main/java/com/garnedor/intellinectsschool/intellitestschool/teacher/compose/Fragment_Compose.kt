/*
 * Builds a new message in the compose layout and sends it, or saves it as a draft, through
 * ComposeViewModel. Types, classes, subjects and staff load once, when the view is created. The
 * picker dialogs read those lists and report each choice back through pojosubject as an encoded
 * string, which is stored in a field and shown as that field's label. Choosing classes clears the
 * student choice and loads divisions, then students. composition and the draft button split the
 * stored strings with part into the id and name lists of a Composition. run then watches the
 * request.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter.AttachmentListContract
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs.ClassDialog
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs.HMC_MessageDialog
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs.SMS_TeachingStaffDialog
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs.StudentDialog
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs.SubjectDialog
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.Classes
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.HMC_MessageType
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SubjectList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.TeachersList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.viewModel.ComposeViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.viewModel.Composition
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler
import java.io.File

/**
 * Compose: the teacher picks the kind, the classes (whose divisions it goes to), a subject for
 * homework, students (message, SMS) or teaching staff (SMS), writes title and text, attaches files,
 * and sends it or saves it as a draft. The pickers report back through pojosubject.
 */
class Fragment_Compose : Fragment() {
    private lateinit var viewModel: ComposeViewModel
    private lateinit var root: View
    /**
     * Filled by the loads in onCreateView and handed to the dialogs by reference. A dialog opened
     * before its load answers sees an empty or partial list.
     */
    private val types = ArrayList<HMC_MessageType>()
    private val classList = ArrayList<Classes>()
    private val subjectList = ArrayList<SubjectList>()
    private val studentList = ArrayList<StudentList>()
    private val staffList = ArrayList<TeachersList>()
    /**
     * Files that attach has copied into the cache. The whole list is passed to send and saveDraft.
     */
    val attachments = ArrayList<AttachmentListContract>()

    // what is picked, in the pickers' formats: class "id|name|groupId|groupName,…", subject "code|name",
    // students "First Last|id,…", staff "name|id,…"; divisions are those of the picked classes
    var type = ""
    /**
     * The kind's label as shown by the type dialog. Visibility and the checks in composition
     * compare it with ComposeViewModel's constants.
     */
    var kind = ""
    var classes = ""
    var subject = ""
    var students = ""
    var staff = ""
    /**
     * Set only by loadDivisions, from the server's answer, never directly by a picker.
     */
    var divisionIds = ""
    var divisionNames = ""

    /**
     * Registered as a property initializer, since registerForActivityResult must be called before
     * the fragment is started. A cancelled pick gives null and adds nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { attach(it) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_compose, container, false)
        viewModel = ViewModelProvider(this).get(ComposeViewModel::class.java)
        viewModel.types().observe(viewLifecycleOwner) { it.data?.data?.let { d -> types.addAll(d) } }
        viewModel.classes().observe(viewLifecycleOwner) { it.data?.data?.let { d -> classList.addAll(d) } }
        // Subjects arrive as a plain list in data. The other three nest their list in data.data.
        viewModel.subjects().observe(viewLifecycleOwner) { it.data?.let { d -> subjectList.addAll(d) } }
        viewModel.staff().observe(viewLifecycleOwner) { it.data?.data?.let { d -> staffList.addAll(d) } }
        root.findViewById<View>(R.id.tv_message_type).setOnClickListener { HMC_MessageDialog(this, null, types, type).createDialog() }
        root.findViewById<View>(R.id.tv_class).setOnClickListener { ClassDialog(this, null, classList, type).createDialog() }
        root.findViewById<View>(R.id.tv_subject).setOnClickListener { SubjectDialog(this, null, subjectList, type).createDialog() }
        root.findViewById<View>(R.id.tv_student).setOnClickListener { StudentDialog(this, studentList, type).createDialog() }
        root.findViewById<View>(R.id.tv_staff).setOnClickListener { SMS_TeachingStaffDialog(this, staffList, type).createDialog() }
        // Any MIME type is accepted.
        root.findViewById<View>(R.id.btn_attach).setOnClickListener { pickFile.launch("*/*") }
        // composition returns null, after a toast, when a required part is missing, and then
        // nothing is sent.
        root.findViewById<View>(R.id.btn_send).setOnClickListener { composition()?.let { run(viewModel.send(it, attachments), R.string.str_sent) } }
        root.findViewById<View>(R.id.btn_draft).setOnClickListener {
            // A draft needs only a kind. Students are stored as "name|id", so field 1 gives the
            // ids and field 0 the names.
            if (kind.isEmpty()) toast(getString(R.string.str_select_message_type))
            else run(viewModel.saveDraft(Composition(kind, text(R.id.et_title), text(R.id.et_message), part(classes, 0), part(classes, 1),
                divisionIds, divisionNames, part(subject, 0), part(subject, 1), part(students, 1), part(students, 0)), attachments), R.string.str_draft_saved)
        }
        return root
    }

    /** A picker's choice: key "HMCMessageType", "class", "subject", "SMSstudent" or "SMSTeachingStaff"; label is shown. */
    fun pojosubject(key: String, value: String, label: String) {
        // Each branch stores its value and yields the id of the field whose label is set at the
        // end.
        val view = when (key) {
            "HMCMessageType" -> {
                type = value
                // Cancel sends an empty value with the prompt as its label
                kind = if (value.isEmpty()) "" else label
                // Only visibility changes here. Hidden fields keep earlier choices, and
                // composition still passes those into the Composition.
                show(R.id.tv_subject, kind == ComposeViewModel.HOMEWORK)
                show(R.id.tv_student, kind == ComposeViewModel.MESSAGE || kind == ComposeViewModel.SMS)
                show(R.id.tv_staff, kind == ComposeViewModel.SMS)
                show(R.id.et_title, kind != ComposeViewModel.SMS)
                R.id.tv_message_type
            }
            "class" -> {
                // the class adapters report again on every bind: divisions reload only on a change
                if (value != classes) {
                    classes = value
                    loadDivisions()
                }
                R.id.tv_class
            }
            "subject" -> R.id.tv_subject.also { subject = value }
            "SMSstudent" -> R.id.tv_student.also { students = value }
            else -> R.id.tv_staff.also { staff = value }
        }
        // defaults is a property set when the fragment is constructed, so declaring it below this
        // method still works.
        root.findViewById<TextView>(view).text = label.ifEmpty { defaults[key]?.let { getString(it) } }
    }

    private val defaults = mapOf("HMCMessageType" to R.string.str_select_message_type, "class" to R.string.str_select_class,
        "subject" to R.string.str_select_subject, "SMSstudent" to R.string.str_select_student, "SMSTeachingStaff" to R.string.str_select_staff)

    /** The divisions of the picked classes, then their students for the student picker. */
    private fun loadDivisions() {
        // Old divisions and students go first, and so does the student choice, so no student of an
        // unpicked class stays chosen.
        divisionIds = ""
        divisionNames = ""
        studentList.clear()
        pojosubject("SMSstudent", "", "")
        // With no class left nothing is fetched, and the division fields stay empty.
        if (classes.isEmpty()) return
        // The ids of all picked classes. For example, "4|IV|1|Primary,5|V|1|Primary" gives "4,5".
        viewModel.divisions(part(classes, 0)).observe(viewLifecycleOwner) { result ->
            val divisions = result.data?.data ?: return@observe
            // Every division must carry an id and a name, or the !! throws.
            divisionIds = divisions.joinToString(",") { it.classDivisionId!! }
            divisionNames = divisions.joinToString(",") { it.divisionName!! }
            // Students are appended. loadDivisions emptied the list before this request.
            viewModel.students(divisionIds).observe(viewLifecycleOwner) { it.data?.data?.let { d -> studentList.addAll(d) } }
        }
    }

    /** What is composed, or null (with the reason shown) when a required part is missing. */
    private fun composition(): Composition? {
        val title = text(R.id.et_title)
        val message = text(R.id.et_message)
        val reason = when {
            kind.isEmpty() -> R.string.str_select_message_type
            // An SMS may go to staff alone, and then no class is required.
            classes.isEmpty() && !(kind == ComposeViewModel.SMS && staff.isNotEmpty()) -> R.string.str_select_class
            kind == ComposeViewModel.HOMEWORK && subject.isEmpty() -> R.string.str_select_subject
            // SMS has no title field, so no title is needed for it.
            kind != ComposeViewModel.SMS && title.isBlank() -> R.string.str_enter_title
            message.isBlank() -> R.string.str_enter_message
            else -> null
        }
        if (reason != null) {
            toast(getString(reason))
            return null
        }
        // Staff entries are "name|id", so part(staff, 1) sends only their ids.
        return Composition(kind, title, message, part(classes, 0), part(classes, 1), divisionIds, divisionNames,
            part(subject, 0), part(subject, 1), part(students, 1), part(students, 0), part(staff, 1))
    }

    /** Runs a send or save: the progress bar meanwhile, then done (the screen closes) or the error. */
    private fun run(call: LiveData<out RetrofitExceptions<*>>, done: Int) {
        val progress = root.findViewById<ProgressBar>(R.id.progressBar)
        call.observe(viewLifecycleOwner) {
            // Every status but LOADING hides the bar.
            progress.visibility = if (it.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                RetrofitExceptions.Status.SUCCESS -> {
                    toast(getString(done))
                    // Finishing the activity closes the whole compose screen, not just this
                    // fragment.
                    requireActivity().finish()
                }
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(requireContext(), it.statusCode!!)
                RetrofitExceptions.Status.ERROR -> toast(it.message)
                else -> {}
            }
        }
    }

    /** Copies a picked file to the cache, where the send reads it from. */
    private fun attach(uri: Uri) {
        val resolver = requireContext().contentResolver
        // The name is the provider's display name, or else the URI's last segment, or else "file".
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        // Kept in cacheDir under that name. An existing cached file of the same name is
        // overwritten.
        val file = File(requireContext().cacheDir, name)
        // use closes both streams, even when the copy fails.
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        // length() is read after the copy, so it gives the copied size in bytes.
        attachments.add(AttachmentListContract(name, file.path, file.length()))
        root.findViewById<TextView>(R.id.tv_attachment_count).text = getString(R.string.str_files_selected, attachments.size)
    }

    private fun show(id: Int, visible: Boolean) {
        root.findViewById<View>(id).visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun text(id: Int) = root.findViewById<EditText>(id).text.toString()

    private fun toast(message: String?) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    /**
     * part drops empty entries, so an empty value gives "". An entry with fewer than i+1 fields
     * makes the index throw. For example, part("Pupil One|12,Pupil Two|15", 1) gives "12,15".
     */
    companion object {
        /** Field i of each "a|b|…" entry of a picker's comma-joined value, comma-joined again. */
        fun part(value: String, i: Int) = value.split(",").filter { it.isNotEmpty() }.joinToString(",") { it.split("|")[i] }
    }
}
