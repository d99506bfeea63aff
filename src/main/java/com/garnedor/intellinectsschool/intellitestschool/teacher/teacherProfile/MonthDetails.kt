package com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One month of an employee's use of the app: Parcelable for the usage tab's arguments, Serializable
 * inside the EmpDetails the profile tab gets.
 */
class MonthDetails() : Parcelable, Serializable {
    var month: String? = null
    var loginCount: Int = 0
    var messageCount: Int = 0

    constructor(parcel: Parcel) : this() {
        month = parcel.readString()
        loginCount = parcel.readInt()
        messageCount = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(month)
        dest.writeInt(loginCount)
        dest.writeInt(messageCount)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MonthDetails> {
        override fun createFromParcel(parcel: Parcel) = MonthDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MonthDetails>(size)
    }
}
