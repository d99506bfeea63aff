/*
 * Maps a JSON fee report into Kotlin objects with Gson: a success flag, a message and a data
 * object holding two lists of per-student rows, one under "partialpaid" and one under "notpaid".
 * Every class has a no-argument constructor, so keys missing from the JSON keep the declared
 * defaults. All amounts arrive as Strings, so callers must parse them before doing arithmetic.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class FeeReportModel {
    @SerializedName("success")
    @Expose
    var success = false

    /**
     * Gson writes fields by reflection, so this val still receives the parsed value and stays ""
     * only when the key is absent.
     */
    @SerializedName("message")
    @Expose
    val message: String=""

    /**
     * Gson matches the annotation's "data", not the property name; this stays null when "data" is
     * absent or JSON null.
     */
    @SerializedName("data")
    @Expose
    var data1:Data?=null

    /**
     * Either list stays null when its key is absent, so callers must null-check before iterating.
     */
    class Data{
        @SerializedName("partialpaid")
        @Expose
        var partialPaid:ArrayList<PartialPaid>?=null

        @SerializedName("notpaid")
        @Expose
        var notpaid:ArrayList<NotPaid>?=null

    }

    class PartialPaid{
        @SerializedName("name")
        @Expose
        val name:String=""

        @SerializedName("TotalStudentAmount")
        @Expose
        val totalStudentAmount:String=""

        @SerializedName("TotalPaidAmount")
        @Expose
        val totalPaidAmount:String=""

        @SerializedName("feeoutstanding")
        @Expose
        val feeoutstanding:String=""

        @SerializedName("paidAdhoc")
        @Expose
        val paidAdhoc:String=""

        @SerializedName("adhocoutstanding")
        @Expose
        val adhocoutstanding:String=""

        @SerializedName("total_outstanding")
        @Expose
        val total_outstanding:String=""

        @SerializedName("consetionAmt")
        @Expose
        val consetionAmt:String=""
    }

    /**
     * Reads the same eight keys as PartialPaid, so renaming a JSON key means editing both classes.
     */
    class NotPaid{
        @SerializedName("name")
        @Expose
        val name:String=""

        @SerializedName("TotalStudentAmount")
        @Expose
        val totalStudentAmount:String=""

        @SerializedName("TotalPaidAmount")
        @Expose
        val totalPaidAmount:String=""

        @SerializedName("feeoutstanding")
        @Expose
        val feeoutstanding:String=""

        @SerializedName("paidAdhoc")
        @Expose
        val paidAdhoc:String=""

        @SerializedName("adhocoutstanding")
        @Expose
        val adhocoutstanding:String=""

        @SerializedName("total_outstanding")
        @Expose
        val total_outstanding:String=""

        @SerializedName("consetionAmt")
        @Expose
        val consetionAmt:String=""
    }
}
