package com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter

/** A file chosen to go with a message: its name as the user knows it, where it is, its size in bytes. */
data class AttachmentListContract(var originalName: String?, var filePath: String?, var fileSize: Long)
