package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentList

/** The students of HMCStudentDialogDraft, by "First Last", reported under "student" with their intellinectids. */
class HMCStudentListAdapter(context: Context?, list: ArrayList<StudentList>, fragmentCompose: FragmentDraftSend, var communication_type: String,
                            old_selected: String, listData: ArrayList<String>) :
    DraftPickerAdapter<StudentList>(context, list, fragmentCompose, listData, "student", StudentList::isSelected, { "${it.studentFName} ${it.studentLName}" }, { it.intellinectid })
