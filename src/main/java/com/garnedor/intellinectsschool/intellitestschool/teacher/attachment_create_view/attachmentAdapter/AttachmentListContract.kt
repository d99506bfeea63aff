package com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter

import java.io.Serializable

/** A file a teacher attaches (name, path, size in bytes); a list of them travels in fragment arguments. */
class AttachmentListContract(var originalName: String?, var filePath: String?, var fileSize: Long) : Serializable
