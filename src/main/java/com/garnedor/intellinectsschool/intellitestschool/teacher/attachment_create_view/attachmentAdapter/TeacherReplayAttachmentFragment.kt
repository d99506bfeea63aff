/*
 * The choose button opens the system picker for any MIME type. Its result callback copies each
 * chosen item, refreshes the list of file names and hands the new count to the activity. The list
 * passed in is changed in place, so the caller sees the additions without a further call.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.TeacherReplyActivity
import java.io.File

/**
 * The attachment panel of TeacherReplyActivity: picks files, copies each into the cache (the reply is
 * uploaded from file paths), adds it to the activity's attachmentList and tells the activity the count.
 * Picking nothing closes the panel (fragment_parent) while the list is empty.
 */
class TeacherReplayAttachmentFragment(
    private val activity: TeacherReplyActivity,
    private val fragment_parent: LinearLayout,
    private val attachmentList: ArrayList<AttachmentListContract>
) : Fragment() {

    private lateinit var tvFiles: TextView

    /**
     * registerForActivityResult must run before the fragment is started, and a property
     * initializer runs at construction, well before that.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.forEach { add(it) }
        tvFiles.text = attachmentList.joinToString("\n") { it.originalName.toString() }
        activity.setAttachmentCount(attachmentList.size)
        // A non-empty list leaves the panel as it is; this code only ever hides the panel, never
        // shows it.
        if (attachmentList.isEmpty()) fragment_parent.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_reply_attachment, container, false)
        tvFiles = view.findViewById(R.id.tv_files)
        view.findViewById<View>(R.id.btn_choose_files).setOnClickListener { pick.launch("*/*") }
        return view
    }

    private fun add(uri: Uri) {
        val resolver = requireContext().contentResolver
        // The provider's display name is preferred. Without one, the last path segment is used,
        // and !! throws if the URI has no path segment.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.lastPathSegment!!.substringAfterLast('/')
        // Files go straight into the cache directory under their display names, so two picks with
        // the same name share one file and the later copy replaces the earlier.
        val file = File(requireContext().cacheDir, name)
        resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        attachmentList.add(AttachmentListContract(name, file.path, file.length()))
    }
}
