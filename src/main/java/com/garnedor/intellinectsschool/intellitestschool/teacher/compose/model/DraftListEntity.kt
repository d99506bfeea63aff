/*
 * Holds one saved draft with its recipients, subject and attachments, plus two flags that the list
 * screen keeps for each row.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model

import com.garnedor.intellinectsschool.intellitestschool.inbox.model.Attachments

/** One saved draft of Model_DraftList as DraftListAdapter shows it; lists of ids and names are comma-joined. */
class DraftListEntity {
    /**
     * Defaults to an empty string, unlike the other text fields, which default to null.
     */
    var draftid: String = ""
    var datetime: String? = null
    var notifactionname: String? = null
    var title: String? = null
    var messagecontent: String? = null
    var grouptype: String? = null
    var isEntryBy: String? = null
    var classid: String? = null
    var classname: String? = null
    var classdivisionid: String? = null
    /**
     * Division names come as a list, while the other id and name fields are single comma-joined
     * strings.
     */
    var divisionname: ArrayList<String>? = null
    var subjectdetails: String? = null
    var subjectname: String? = null
    var studentids: String? = null
    var studentname: String? = null
    var classgroupid: String? = null
    var classgroupname: String? = null
    var attachments: ArrayList<Attachments>? = null
    var checkshow = false
    var isSelected = false
}
