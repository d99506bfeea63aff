package com.garnedor.intellinectsschool.intellitestschool.teacher.compose.adapter

/** The draft list's host hears of each row's checkbox through this. */
interface DraftCallBack {
    fun setOnCheckboxClickListener(position: Int, draftId: Int, checked: Boolean)
}
