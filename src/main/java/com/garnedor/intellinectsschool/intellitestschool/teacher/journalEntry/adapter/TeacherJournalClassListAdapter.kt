/*
 * Shows a teacher's classes as a list and, when a row is tapped, opens another screen for that
 * class. Each row shows the class name and division name taken from a TeachersSubject_Model. The
 * tap handler reads the `from` label given to the constructor and picks the target activity from
 * it: attendance, student profile, evaluation, Intellipay, or a default student list. Each choice
 * also accepts its Devanagari forms. The extras are built from the model at the tapped position,
 * and the class group and term data are passed on only when attendance is opened.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.TeacherClassListBinding
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.AttendanceNewStudentActivity
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.TermsDetails
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.view.Intellipay_Teachers
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view.Journal_Student_List
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.TeachersSubject_Model
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import java.io.Serializable

/**
 * `from` chooses the click destination. classGroupName, classGroupId and termList are used only
 * when opening attendance. classList is read directly by binding, clicks and the item count, so
 * those three stay consistent only while this list stays the same.
 */
class TeacherJournalClassListAdapter(
    val context: Context, val from: String, val classGroupName: String?,
    val classGroupId: String?, val termList: TermsDetails?,
    val classList: ArrayList<TeachersSubject_Model>
) : RecyclerView.Adapter<TeacherJournalClassListAdapter.ClassViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView attaches each row view itself, and the generated
     * binding is kept in the holder for later binds.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ClassViewHolder {
        val binding: TeacherClassListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context), R.layout.teacher_class_list,
            viewGroup, false
        )
        return ClassViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ClassViewHolder,
        i: Int
    ) {
        // Row text comes straight from the model getters at position i, with no formatting.
        holder.binding.teacherClassName.setText(
            classList.get(i).getClassName()
        )
        holder.binding.teacherDivsionName.setText(
            classList.get(i).getDivisionName()
        )
        // The listener reads classList with the position captured when this row was bound.
        // It assumes the list has not changed since the last bind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Matching is exact and case-sensitive, so a value that differs only in case falls
                // through to the final else branch. For example, "attendance" would open
                // Journal_Student_List, not the attendance screen.
                if (from.equals(
                        "Attendance",
                        ignoreCase = false
                    ) || from.equals("उपस्थिति", ignoreCase = false) || from.equals("हजेरी", ignoreCase = false)
                ) {
                    val intent = Intent(context, AttendanceNewStudentActivity::class.java)
                    // Attendance receives getClassId() under "classId"; the other screens get
                    // getClassDivisionId() under that key.
                    intent.putExtra("classId", classList.get(i).getClassId().toString())
                    intent.putExtra(
                        "classDivisionId",
                        classList.get(i).getClassDivisionId().toString()
                    )
                    intent.putExtra("classAliase", classList.get(i).getDivisionName().toString())
                    intent.putExtra("class", classList.get(i).getClassName().toString())
                    intent.putExtra(CommonConstant.CLASS_GROUP_NAME, classGroupName)
                    intent.putExtra(CommonConstant.CLASS_GROUP_ID, classGroupId)
                    // termList is stored as a Serializable extra, so the receiving screen reads it
                    // back with that type. A null termList is stored as null.
                    intent.putExtra(CommonConstant.TERM_LIST, termList as Serializable?)
                    context.startActivity(intent)
                } else if (from.equals(
                        "Student Profile",
                        ignoreCase = false
                    ) || from.equals("छात्र प्रोफाइल", ignoreCase = false) || from.equals(
                        "विद्यार्थी प्रोफाइल",
                        ignoreCase = false
                    )
                ) {
                    val intent = Intent(context, Journal_Student_List::class.java)
                    // The "from" extra is read from a string resource rather than copied from the
                    // adapter's `from`, so the next screen gets the label for the current locale.
                    intent.putExtra("from", context.resources?.getString(R.string.str_student_profile))
                    intent.putExtra("classId", classList.get(i).getClassDivisionId().toString())
                    intent.putExtra("class", classList.get(i).getClassName().toString())
                    intent.putExtra("division", classList.get(i).getClassDiv().toString())
                    intent.putExtra("divisionName", classList.get(i).getDivisionName().toString())
                    context.startActivity(intent)
                } else if (from.equals(
                        "Evaluation",
                        ignoreCase = false
                    ) || from.equals("मूल्यांकन", ignoreCase = false)
                ) {
                    // This opens the same screen as the student profile branch with the same four
                    // class extras; only the "from" label sent differs.
                    val intent = Intent(context, Journal_Student_List::class.java)
                    intent.putExtra("from", context.resources.getString(R.string.evaluation))
                    intent.putExtra("classId", classList.get(i).getClassDivisionId().toString())
                    intent.putExtra("class", classList.get(i).getClassName().toString())
                    intent.putExtra("division", classList.get(i).getClassDiv().toString())
                    intent.putExtra("divisionName", classList.get(i).getDivisionName().toString())
                    context.startActivity(intent)
                } else if (from.equals(
                        "Intellipay",
                        ignoreCase = false
                    ) || from.equals("इंटेलिपै", ignoreCase = false)
                ) {
                    // Intellipay gets the same class extras as the journal screens but no "from"
                    // extra.
                    val intent = Intent(context, Intellipay_Teachers::class.java)
                    intent.putExtra("classId", classList.get(i).getClassDivisionId().toString())
                    intent.putExtra("class", classList.get(i).getClassName().toString())
                    intent.putExtra("division", classList.get(i).getClassDiv().toString())
                    intent.putExtra("divisionName", classList.get(i).getDivisionName().toString())
                    context.startActivity(intent)
                } else {
                    // Any other `from` value ends here. Journal_Student_List opens with the class
                    // extras and no "from" extra, so that screen sees no label.
                    val intent = Intent(context, Journal_Student_List::class.java)
                    intent.putExtra("classId", classList.get(i).getClassDivisionId().toString())
                    intent.putExtra("class", classList.get(i).getClassName().toString())
                    intent.putExtra("division", classList.get(i).getClassDiv().toString())
                    intent.putExtra("divisionName", classList.get(i).getDivisionName().toString())
                    context.startActivity(intent)
                }
            }
        })
    }

    /**
     * An empty classList gives zero rows, so no click handler is ever set.
     */
    override fun getItemCount(): Int {
        return classList.size
    }

    /**
     * The holder keeps the generated binding so onBindViewHolder can reach the row's text views
     * directly, without looking them up.
     */
    inner class ClassViewHolder(
        var binding: TeacherClassListBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

}
