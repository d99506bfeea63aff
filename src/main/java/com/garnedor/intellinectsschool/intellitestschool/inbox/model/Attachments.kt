package com.garnedor.intellinectsschool.intellitestschool.inbox.model

/** One file of a saved draft: its folder URL on the server, its name and size in bytes. */
class Attachments {
    var filepath: String? = null
    var file_original_name: String? = null
    var file_size: Long? = null
}
