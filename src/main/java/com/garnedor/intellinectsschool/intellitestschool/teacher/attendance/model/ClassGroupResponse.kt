/*
 * Holds the class-group listing reply as Gson reads it: a success flag, the list of groups under
 * the "data" key, and a message.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.ClassGroupList

class ClassGroupResponse(
    @field:SerializedName("success")
    @field:Expose
    var success: Boolean,
    @field:SerializedName("data")
    @field:Expose
    var classGroupListing: List<ClassGroupList>,
    @field:SerializedName("message")
    @field:Expose
    val message: String
)
