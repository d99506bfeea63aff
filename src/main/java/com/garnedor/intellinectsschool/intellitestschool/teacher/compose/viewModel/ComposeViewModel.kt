/*
 * Builds the compose and draft screens' server calls from a Composition and the session held in
 * the shared preferences, and hands each one to ComposeRepository, which returns a LiveData that
 * starts as loading. Listing calls pass the session straight through. send picks the endpoint by
 * kind, by recipients and by whether files are attached, and saveDraft packs the composition into
 * one JSON form. Attachments become multipart parts named by their index.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter.AttachmentListContract
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.repository.ComposeRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/** What a teacher composed or a draft holds: the kind's name and the comma-joined ids and names picked. */
data class Composition(
    val kind: String, val title: String, val message: String,
    val classIds: String = "", val classNames: String = "", val divisionIds: String = "", val divisionNames: String = "",
    val subjectCode: String = "", val subjectName: String = "", val studentIds: String = "", val studentNames: String = "",
    val staffIds: String = ""
)

/** The compose and draft screens' calls, as the signed-in employee. */
class ComposeViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        // the kinds of the server's communctionTypeList, in the order of their ids ("1".."4", the pickers' communication_type)
        const val HOMEWORK = "Homework"
        const val MESSAGE = "Message"
        const val CIRCULAR = "Circular"
        const val SMS = "SMS"
        /**
         * A kind's position in KINDS plus one gives its id: MESSAGE at index 1 has id "2".
         */
        val KINDS = listOf(HOMEWORK, MESSAGE, CIRCULAR, SMS)
    }

    private val prefs = SharedPreferenceProvider(application)
    private val repository = ComposeRepository()
    /**
     * The service is fetched anew on each use, and a null service throws at the first call.
     */
    private val api get() = APIClient.getApiService2()!!
    /**
     * These getters reread the preferences on every call, and the string template turns a missing
     * value into the text "null" rather than failing.
     */
    private val token get() = "${prefs.token}"
    private val school get() = "${prefs.schoolCode}"
    private val year get() = "${prefs.academicYear}"
    private val role get() = "${prefs.employeeRole}"
    private val me get() = "${prefs.garnedorId}"

    /**
     * Each listing call returns its own LiveData, so every call goes to the server again.
     */
    fun types() = repository.call(api.getCommunicationTypeListing(token, school, year, role, me))
    fun classes() = repository.call(api.getallClass(token, school, year, role, me))
    fun divisions(classIds: String) = repository.call(api.getdivisionbyclass(token, school, classIds, year, role, me))
    fun subjects() = repository.call(api.getSubjectListing(token, school, year, role, me))
    fun students(divisionIds: String) = repository.call(api.getStudentList(token, school, year, divisionIds, role, me))
    fun staff() = repository.call(api.getTeachersList(token, school, year, role, me, ""))
    fun drafts() = repository.call(api.getDraftListing(token, school, year, me))
    /**
     * Only the academic year and the comma-joined draft ids go with the delete.
     */
    fun deleteDrafts(ids: String) = repository.call(api.deleteDraftListItems(year, ids))

    /** Sends through the APIServices method of the kind and its recipients (picked students make it individual). */
    fun send(c: Composition, files: List<AttachmentListContract>): LiveData<out RetrofitExceptions<*>> {
        // Parts are named by list index, so two files give files[0] and files[1]; no files leaves
        // parts empty, which picks the plain endpoints.
        val parts = files.mapIndexed { i, f -> part("files[$i]", f) }
        // Any picked student makes the send individual: studentIds "12,15" gives "individual".
        val group = if (c.studentIds.isEmpty()) "class" else "individual"
        val employee = "${prefs.employeeId}"
        // MESSAGE, and any kind not matched below, falls into the else branch.
        return when (c.kind) {
            // Homework goes to divisions along with a subject code, and the attachment variant
            // only adds the parts.
            HOMEWORK -> repository.call(
                if (parts.isEmpty()) api.sendHomeWork(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.subjectCode, c.divisionIds)
                else api.sendHomeWork_withattchment(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.subjectCode, c.divisionIds, parts))
            // Circulars go to whole classes by classIds, not to divisions.
            CIRCULAR -> repository.call(
                if (parts.isEmpty()) api.sendCircular(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.classIds)
                else api.sendCircular_withattchment(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.classIds, parts))
            // SMS ignores the title and files and checks recipients in order: staff, then
            // students, then class and division groups, so staff ids win when both are set.
            SMS -> when {
                c.staffIds.isNotEmpty() -> repository.call(api.sendSMS_Individual_TeachingStaff(token, school, "individual", "TeachingStaff", me, c.message, year, "", "", c.staffIds, "", ""))
                c.studentIds.isNotEmpty() -> repository.call(api.sendSMS_Individual_Student(token, school, "individual", "Parents", me, c.message, year, c.classIds, c.divisionIds, c.studentIds, "", ""))
                else -> repository.call(api.sendSMS_Group_Student(token, school, "group", "Parents", me, c.message, year, c.classIds, c.divisionIds, "", ""))
            }
            else -> repository.call(when {
                // Two tests pick one of four message endpoints: studentIds "12,15" with no files
                // reaches sendMessage_individual.
                c.studentIds.isEmpty() && parts.isEmpty() -> api.sendMessage(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.divisionIds)
                c.studentIds.isEmpty() -> api.sendMessage_withattchment(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.divisionIds, parts)
                parts.isEmpty() -> api.sendMessage_individual(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.divisionIds, c.studentIds)
                else -> api.sendMessage_withattchment_individual(token, school, c.kind, group, c.title, c.message, year, me, employee, "", c.divisionIds, c.studentIds, parts)
            })
        }
    }

    /** Saves a draft through the kind's save*Draft call (messages and SMS share the message drafts). */
    fun saveDraft(c: Composition, files: List<AttachmentListContract>): LiveData<out RetrofitExceptions<*>> {
        // staffIds is not in the form, so a saved draft keeps only the class, division, subject
        // and student picks.
        val form = JSONObject().put("token", token).put("schoolCode", school).put("academicYear", year).put("garnedorId", me)
            .put("type", c.kind).put("title", c.title).put("message", c.message).put("grouptype", if (c.studentIds.isEmpty()) "class" else "individual")
            .put("classId", c.classIds).put("className", c.classNames).put("divisionId", c.divisionIds).put("divisionName", c.divisionNames)
            .put("subjectCode", c.subjectCode).put("subjectName", c.subjectName).put("studentIds", c.studentIds).put("studentNames", c.studentNames)
        // Draft files are named is_attachment[i], not files[i] as in send.
        val parts = files.mapIndexed { i, f -> part("is_attachment[$i]", f) }
        return repository.call(when (c.kind) {
            HOMEWORK -> if (parts.isEmpty()) api.saveHomeworkDraft(form) else api.saveHomeworkDraftwithAttachment(form, parts)
            CIRCULAR -> if (parts.isEmpty()) api.saveCircularDraft(form) else api.saveCircularDraftwithAttachment(form, parts)
            else -> if (parts.isEmpty()) api.saveMessageDraft(form) else api.saveMessageDraftwithAttachment(form, parts)
        })
    }

    /**
     * The part's file name is originalName and its content type is left null; a null filePath
     * throws before any call starts.
     */
    private fun part(name: String, f: AttachmentListContract) =
        MultipartBody.Part.createFormData(name, f.originalName, File(f.filePath!!).asRequestBody(null))
}
