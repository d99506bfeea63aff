package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.dialogs

import android.content.Context
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.FragmentDraftSend
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DivisionList

/** The divisions of DivisionDialogDraft, by name, reported under "division" with their classDivisionIds. */
class DivisionListAdapter(context: Context?, list: ArrayList<DivisionList>, var communication_type: String, fragmentCompose: FragmentDraftSend,
                          old_selected: String, listData: ArrayList<String>) :
    DraftPickerAdapter<DivisionList>(context, list, fragmentCompose, listData, "division", DivisionList::isSelected, { it.divisionName }, { it.classDivisionId })
