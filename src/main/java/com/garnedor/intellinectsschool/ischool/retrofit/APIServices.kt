/*
 * Declares the Retrofit service contract the app uses to reach its school back ends: login and
 * device registration, admin dashboards, journals, profiles, attendance, learning material,
 * timetables, SMS, and the circular, homework and message inbox with drafts and replies. A
 * Retrofit instance turns each abstract method into an HTTP request whose path, verb and parameter
 * placement come only from the annotations. The Kotlin parameter names never reach the wire. Every
 * method returns an unstarted Call, and nothing is sent until the caller runs execute or enqueue
 * on it, once per Call. Paths without a leading slash resolve under the base URL's path, paths
 * with one resolve from the host root, and getRoutedata takes its whole URL as an argument. The
 * interface holds no state and imposes no call order of its own.
 */
package com.garnedor.intellinectsschool.ischool.retrofit

import com.google.gson.JsonObject
import com.garnedor.intellinectsschool.intellitestschool.Parent.attendance.AttendanceNewModel
import com.garnedor.intellinectsschool.intellitestschool.Parent.bus_tracking.RouteResponse
import com.garnedor.intellinectsschool.intellitestschool.Parent.evaluation.model.Evaluation_response_model
import com.garnedor.intellinectsschool.intellitestschool.authentication.LogoutModel
import com.garnedor.intellinectsschool.intellitestschool.authentication.New_Login_Model
import com.garnedor.intellinectsschool.intellitestschool.authentication.Registration_Model
import com.garnedor.intellinectsschool.intellitestschool.events.model.Event_response
import com.garnedor.intellinectsschool.intellitestschool.fcm.NotificationStatusModel
import com.garnedor.intellinectsschool.intellitestschool.fcm.SaveFCMModel
import com.garnedor.intellinectsschool.intellitestschool.home.dash.models.FeatureModel
import com.garnedor.intellinectsschool.intellitestschool.home.profile.model.EditProfileSuccess
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HMCClassDetailsModel
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HMCList
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.SMSList
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.SMSDetailsModelOffline
import com.garnedor.intellinectsschool.intellitestschool.lms.model.AcademicYear
import com.garnedor.intellinectsschool.intellitestschool.lms.model.LessonList
import com.garnedor.intellinectsschool.intellitestschool.lms.model.MainSubject
import com.garnedor.intellinectsschool.intellitestschool.news.model.NewsListModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.AttendanceNewRes
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.AttendanceStudent
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.ClassbyClassGroup
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.TermResponse
import com.garnedor.intellinectsschool.intellitestschool.teacher.attendance.model.ClassGroupResponse
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.AllClass
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.CommunicationType
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DataEntity
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.DivisionByClassList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.Model_Draft
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.Model_DraftDelete
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.Model_DraftList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.NonTeachersMain
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SMSIndividual
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SMSIndividualNumber
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SMSReceiverType
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SaveCircular
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SaveHomework
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SaveMesssage
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SendSMS
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SendSMSPrincipal
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.StudentMain
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.SubjectList
import com.garnedor.intellinectsschool.intellitestschool.teacher.compose.model.TeachersMain
import com.garnedor.intellinectsschool.intellitestschool.teacher.digitalSummary.DigitalSummaryModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.intellipay.model.FeeReportModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model.AcademicYearDetails
import com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.model.StudentByClassDiv_Model
import com.garnedor.intellinectsschool.intellitestschool.teacher.school_profile.model.School_profile_Model
import com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile.MonthlyAttendance
import com.garnedor.intellinectsschool.intellitestschool.teacher.studentProfile.TeacherStudentProfile
import com.garnedor.intellinectsschool.intellitestschool.teacher.teacherProfile.TeacherProfile
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Classlist_Model
import com.garnedor.intellinectsschool.intellitestschool.timetable.model.Teacher_Timetable_Class_Details_Model
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The implementation is generated from these annotations. Editing a key string, switching Field to
 * Query, or changing a path therefore changes the request that goes out. Renaming a Kotlin
 * parameter changes nothing on the wire. Form keys and query keys are case-sensitive, so
 * "schoolCode" and "schoolcode" reach the server as different names.
 */
interface APIServices {

    /**
     * All five values travel in the url-encoded body. This call uses the keys "schoolCode" and
     * "class_code", while most schoolAdminApi calls use "schoolcode". The path begins with api/
     * rather than schoolAdminApi/, so it resolves to a different location under the same base URL.
     */
    @FormUrlEncoded
    @POST("api/feepaidreport")
    fun feePaidReport(
        @Field("token") token: String,
        @Field("schoolCode") schoolCode: String,
        @Field("academicYear") academicYear: String,
        @Field("class_code") class_code: String,
        @Field("division") division: String
    ): Call<FeeReportModel>

    /**
     * Placement is mixed here. Only the password goes in the url-encoded body. Mobile, school
     * code, device id and FCM id are appended to the query string. A FormUrlEncoded method needs
     * at least one Field, and the password supplies it. The reply is parsed into New_Login_Model.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/login")
    fun getLogin(
        @Field("password") password: String,
        @Query("mobile") mobile: String,
        @Query("schoolcode") schoolcode: String,
        @Query("device_id") device_id: String,
        @Query("fcm_device_id") fcm_device_id: String
    ): Call<New_Login_Model>

    /**
     * There are no Field or Body parameters, so all three values go in the query string. The
     * keyEntry argument is sent under the key "token". The reply is a JSON array parsed into a
     * list of FeatureModel. The trailing comma after roleId is valid Kotlin and has no effect.
     */
    @POST("schoolAdminApi/public/api/roles/rolepermissionMob")
    fun getFeatureListingNew(
        @Query("token") keyEntry: String, @Query("schoolcode") schoolCode: String, @Query("roleId") roleId: String,
    ): Call<List<FeatureModel>>

    /**
     * This Headers block adds a fixed Accept header and a fixed Authorization header to every
     * request from the method below, whatever arguments are passed. getChart and getApllicant each
     * carry their own copy, so a change to the header has to be made in all three places.
     */
    @Headers(
        "Accept: */*",
        "Authorization: base64:YOUR_API_KEY"
    )
    /**
     * The reply is a raw Gson JsonObject rather than a model class. Callers read its members by
     * name, so a missing or renamed key only shows up when it is read. The year goes under
     * "academicYearId", not the "academicYear" used elsewhere.
     */
    @POST("api/schooladmin/schlAdminAcaYrWiseSchlClss")
    @FormUrlEncoded
    fun getschlAdminAcaYrWiseSchlClss(
        @Field("schoolCode") schoolCode: String,
        @Field("academicYearId") academicYearId: String,
    ): Call<JsonObject>

    /**
     * Same fixed Accept and Authorization values as the block above, repeated for getChart.
     */
    @Headers(
        "Accept: */*",
        "Authorization: base64:YOUR_API_KEY"
    )
    /**
     * Sends a class id and a year id as form fields, under the same "schoolCode" casing as the
     * class-list call above. Like that call, it returns an untyped JsonObject that the caller has
     * to pick apart itself.
     */
    @POST("api/schooladmin/schlAdminChartDataNew")
    @FormUrlEncoded
    fun getChart(
        @Field("schoolCode") schoolCode: String,
        @Field("selectedClassId") selectedClassId: String,
        @Field("academicYearId") academicYearId: String,
    ): Call<JsonObject>

    /**
     * Third copy of the fixed header block, this time for getApllicant.
     */
    @Headers(
        "Accept: */*",
        "Authorization: base64:YOUR_API_KEY"
    )
    /**
     * Only the school code is sent, as a form field. That single Field is what keeps the
     * FormUrlEncoded annotation valid. The reply is an untyped JsonObject.
     */
    @POST("api/schooladmin/schlAdminApplicationCnt")
    @FormUrlEncoded
    fun getApllicant(
        @Field("schoolCode") schoolCode: String,
    ): Call<JsonObject>


    /**
     * Same path and reply type as getLogin. The password still goes in the body and mobile and
     * school code go in the query. No device id or FCM id is sent, so the server gets no device
     * information from this variant.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/login")
    fun getLogin_demo(
        @Field("password") password: String,
        @Query("mobile") mobile: String,
        @Query("schoolcode") schoolcode: String,
    ): Call<New_Login_Model>

    /**
     * keyEntry is sent as the form key "token". Together with the school code it is the whole
     * body, and the reply is parsed into AcademicYearDetails.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/academic/accademicDetails")
    fun getJournalaccademicDetails(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String
    ): Call<AcademicYearDetails>

    /**
     * Both "GarnedorId" and "garnedorId" are sent. They are distinct form keys because
     * names are case-sensitive.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/journal/journalCountByIntId")
    fun get_journalCountByIntId(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("GarnedorId") GarnedorId: String,
        @Field("role") strEmployeeRole: String,
        @Field("garnedorId") strIntellinectsid: String
    ): Call<StudentByClassDiv_Model>

    /**
     * This has the same dual GarnedorId/garnedorId fields as get_journalCountByIntId, plus
     * catId.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/journal/journalDetailsByCatId")
    fun get_journalDetailsByCatId(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("GarnedorId") GarnedorId: String,
        @Field("catId") catId: String,
        @Field("role") strEmployeeRole: String,
        @Field("garnedorId") strIntellinectsid: String
    ): Call<StudentByClassDiv_Model>

    /**
     * Fetches journal categories for one year. All of the journal calls here, including the count,
     * details, add and attachment variants, parse into StudentByClassDiv_Model.
     * get_studentByClassDiv parses into the same type, so a change to that model touches every one
     * of them.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/journal/categoryDetails")
    fun get_categoryDetails(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
    ): Call<StudentByClassDiv_Model>

    /**
     * Form version of adding a journal entry. All nine values, including the message text and
     * dateVal, go in the url-encoded body and no file is sent. dateVal is a plain string, and its
     * format is left to the caller.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/journal/addjournalByIntId")
    fun get_addjournalByIntId(
        @Field("token") keyEntry: String, @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String, @Field("GarnedorId") GarnedorId: String,
        @Field("message") message: String, @Field("dateVal") dateVal: String,
        @Field("category_id") category_id: String, @Field("employee_id") employee_id: String,
        @Field("role") strEmployeeRole: String,
    ): Call<StudentByClassDiv_Model>

    /**
     * Same path as get_addjournalByIntId, sent as multipart. Every text value, message included,
     * moves into the query string, so long messages lengthen the URL. The body carries exactly one
     * file part. That part must be a non-null MultipartBody.Part that already names itself,
     * because this Part annotation supplies no name.
     */
    @Multipart
    @POST("schoolAdminApi/public/api/journal/addjournalByIntId")
    fun get_addjournalByIntId_atachment(
        @Query("token") keyEntry: String, @Query("schoolcode") schoolcode: String,
        @Query("academicYear") academicYear: String, @Query("GarnedorId") GarnedorId: String,
        @Query("message") message: String, @Query("dateVal") dateVal: String,
        @Query("category_id") category_id: String, @Query("employee_id") employee_id: String,
        @Part files: MultipartBody.Part, @Query("role") strEmployeeRole: String,
    ): Call<StudentByClassDiv_Model>

    /**
     * Lists events for one school and academic year. All three values go in the form body, and
     * keyEntry is sent as "token".
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/event/eventListApi")
    fun get_events(
        @Field("token") keyEntry: String, @Field("schoolcode") schoolcode: String, @Field("academicYear") academicYear: String
    ): Call<Event_response>

    /**
     * Updates a student's parent e-mail addresses and blood group. All eight values go in the form
     * body. Only the lowercase "garnedorId" key is sent, not the capitalised one some calls add.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/student/editstudprofileDetails")
    fun get_Edit_StudentProfile(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("garnedorId") garnedorId: String,
        @Field("academicYear") academicYear: String,
        @Field("role") strEmployeeRole: String,
        @Field("fatherEmailId") fatherEmailId: String,
        @Field("motherEmailId") motherEmailId: String,
        @Field("blood_group") blood_group: String
    ): Call<EditProfileSuccess>


    /**
     * The argument named fatherEmailId is sent under the key "personal_emailId". Only the
     * annotation key reaches the server. The reply type EditProfileSuccess is shared with the
     * student edit above.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/updateEmployeeProfile")
    fun get_Edit_EmployeeProfile(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("garnedorId") garnedorId: String,
        @Field("academicYear") academicYear: String,
        @Field("role") strEmployeeRole: String,
        @Field("personal_emailId") fatherEmailId: String
    ): Call<EditProfileSuccess>

    /**
     * Fetches dashboard entries for one date. The reply is a JSON array parsed into a list of
     * DigitalSummaryModel. dateVal is passed through as text, and no format is checked here.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/dashboardDetailsByDate")
    fun get_digitalSummaryList(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("dateVal") dateVal: String,
        @Field("academicYear") academicYear: String,
        @Field("garnedorId") strIntellinectsid: String,
        @Field("role") strEmployeeRole: String,
    ): Call<List<DigitalSummaryModel>>


    /**
     * This has the same dual GarnedorId/garnedorId fields as the journal calls.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/employeeProfile")
    fun get_teachersProfile(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("GarnedorId") GarnedorId: String,
        @Field("academicYear") academicYear: String,
        @Field("role") strEmployeeRole: String,
        @Field("garnedorId") strIntellinectsid: String,
    ): Call<TeacherProfile>

    /**
     * Unlike get_teachersProfile, this sends only the capitalised "GarnedorId" key. It also sends
     * no role, so the request identifies the student by that one key together with the token,
     * school and year.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/student/studprofileDetails")
    fun get_teachers_StudentProfile(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("GarnedorId") GarnedorId: String,
        @Field("academicYear") academicYear: String,
    ): Call<TeacherStudentProfile>

    /**
     * Reads one student's monthly attendance. The classDivisionId and intellinectid keys match
     * their Kotlin names, and "platform" is passed through unchanged from the caller.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/attendance/parentSideMonthlyAttendance")
    fun get_emp_studentprofileAttendance(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("platform") platform: String,
        @Field("academicYear") academicYear: String,
        @Field("classDivisionId") classDivisionId: String,
        @Field("intellinectid") intellinectid: String,
    ): Call<MonthlyAttendance>

    /**
     * The leading slash makes the path resolve from the host root, so any path segment in the base
     * URL is dropped. No token is sent, only school code, the third-party student id, the year and
     * the role.
     */
    @FormUrlEncoded
    @POST("/evaluationsuperadmin/api/reportCardDownload")
    fun getEvalution_details(
        @Field("schoolcode") schoolcode: String,
        @Field("third_party_student_id") third_party_student_id: String,
        @Field("academicYear") academicYear: String,
        @Field("role") strEmployeeRole: String,
    ): Call<Evaluation_response_model>

    /**
     * Returns the school profile for the signed-in user. It uses the lowercase "garnedorId" key
     * and sends the role as "role".
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/schoolProfile")
    fun get_schoolProfile(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("garnedorId") strIntellinectsid: String,
        @Field("role") strEmployeeRole: String
    ): Call<School_profile_Model>

    //for notification on-off
    @FormUrlEncoded
    @POST("/schoolAdminApi/public/api/updateDeviceInfo")
    fun saveNotificationStatus(
        @Field("mobile") mobile: String,
        @Field("schoolcode") schoolcode: String,
        @Field("password") password: String,
        @Field("device_name") device_name: String,
        @Field("version") version: String,
        @Field("device_id") device_id: String,
        @Field("fcm_device_id") fcm_device_id: String,
        @Field("device_type") device_type: String,
    ): Call<SaveFCMModel>



    /**
     * Also rooted at the host by its leading slash. It looks up the stored notification setting by
     * mobile, school code and device id, and sends no token.
     */
    @FormUrlEncoded
    @POST("/schoolAdminApi/public/api/detailsBydeviceId")
    fun notificationStatus(
        @Field("mobile") mobile: String,
        @Field("schoolcode") schoolcode: String,
        @Field("device_id") device_id: String,
    ): Call<NotificationStatusModel>

    //for student list
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/student/studentByClassDiv")
    fun get_studentByClassDiv(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("classDivisionId") classDivisionId: String,
        @Field("role") strEmployeeRole: String,
    ): Call<StudentByClassDiv_Model>

    /**
     * The token, school, year and class group go in the form body. Role and garnedorId go in
     * the query string.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/attendance/classgroupWiseTerm")
    fun getTermListing(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("classgroupId") classgroupId: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<TermResponse>

    /**
     * Every key comes from the caller's map, so this interface fixes none of them. A null key or
     * null value in the map makes Retrofit throw when it builds the request. An empty map produces
     * an empty form body.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/attendance/listing")
    fun getattendanceStudentList(
        @FieldMap params: Map<String, String>
    ): Call<AttendanceStudent>

    /**
     * The path starts with public/api, without the schoolAdminApi/ prefix the listing call uses.
     * Under the same base URL it therefore resolves to a different location. The body is built
     * entirely from the map.
     */
    @FormUrlEncoded
    @POST("public/api/attendance/addUpdate")
    fun saveAttendance(
        @FieldMap params: Map<String, String>
    ): Call<AttendanceNewRes>

    /**
     * Map-driven like saveAttendance and shares its AttendanceNewRes reply type. It also shares
     * the same shorter public/api path prefix.
     */
    @FormUrlEncoded
    @POST("public/api/attendance/addUpdateMonthlyTermlyCount")
    fun updatemonthlycountattendance(
        @FieldMap params: Map<String, String>
    ): Call<AttendanceNewRes>

    /**
     * Sends attendance-related SMS through the schoolAdminApi attendance path. As with the other
     * map-driven calls, the keys and values are whatever the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/attendance/sendSMS")
    fun sendAttendance(
        @FieldMap params: Map<String, String>
    ): Call<AttendanceNewRes>

    /**
     * All seven values, including device id, device type and FCM id, go in the form body. getLogin
     * sends the device ids in the query string instead.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/register")
    fun register(
        @Field("mobile") mobile: String,
        @Field("schoolcode") schoolcode: String,
        @Field("device_name") device_name: String,

        @Field("version") version: String,
        @Field("device_id") device_id: String,
        @Field("device_type") device_type: String, @Field("fcm_device_id") fcm_device_id: String,
    ): Call<Registration_Model>

    /**
     * The leading slash resolves against the host root.
     */
    @POST("/schoolAdminApi/public/api/userlogout")
    fun logoutAPI(
        @Query("mobile") mobile: String, @Query("schoolcode") schoolCode: String,
    ): Call<LogoutModel>


    /**
     * Parent-side detailed monthly attendance, built entirely from the caller's map. The reply is
     * parsed into AttendanceNewModel.
     */
    @FormUrlEncoded
    @POST("schoolAdminApi/public/api/attendance/parentSideDetailMonthlyAttendance")
    fun getParentNewAttendance(
        @FieldMap params: Map<String, String>
    ): Call<AttendanceNewModel>

    /**
     * The leading slash resolves /parentilmsApi from the host root, whatever path the base URL
     * carries. The trailing comma and odd indentation before the closing parenthesis are valid
     * Kotlin.
     */
    @FormUrlEncoded
    @POST("/parentilmsApi/public/api/subject/subjectDetails")
    fun getMainSubjectList(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("classId") classId: String,
        @Field("role") strEmployeeRole: String,

        ): Call<MainSubject>

    /**
     * Resolves /ilmsApi from the host root. The subject and lesson calls use /parentilmsApi
     * instead, so the two learning-material roots differ.
     */
    @FormUrlEncoded
    @POST("/ilmsApi/public/api/academiceYear/academicYearList")
    fun getAcademicYear(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
    ): Call<AcademicYear>


    /**
     * The argument subject_code is sent under the key "subjectCode". Class id and role travel
     * alongside it in the form body.
     */
    @FormUrlEncoded
    @POST("/parentilmsApi/public/api/referenceMaterial/lessonList")
    fun getLessonList(
        @Field("token") keyEntry: String,
        @Field("schoolcode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("classId") classId: String,
        @Field("subjectCode") subject_code: String,
        @Field("role") strEmployeeRole: String,

        ): Call<LessonList>

    /**
     * Question-bank listing. The keys come from the caller's map and the reply is an untyped
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("/parentilmsApi/public/api/questionBank/mobQuestionBankList")
    fun getQuestionBankList(
        @FieldMap params: Map<String, String>
    ): Call<JsonObject>

    /**
     * The GET annotation carries no path, so the Url argument supplies the whole target, either
     * absolute or relative to the base URL. A null value makes Retrofit throw while building the
     * request.
     */
    @GET
    fun getRoutedata(
        @Url url: String?
    ): Call<RouteResponse>

    /**
     * The school code is sent under the query key "SCHOOL_ID". The reply is a JSON array parsed
     * into a list of NewsListModel.
     */
    @POST("TestApi/public/api/wpNews")
    fun getNewsListing(
        @Query("SCHOOL_ID") schoolCode: String
    ): Call<List<NewsListModel>>

    /**
     * Timetable for one class and division. All seven values, token included, go in the query
     * string of a POST that has no form body.
     */
    @POST("schoolAdminApi/public/api/timetableClassdiv")
    fun getTeacher_timetable(
        @Query("token") token: String,
        @Query("schoolcode") schoolCode: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("academicYear") academicYear: String,
        @Query("classId") classId: String,
        @Query("divisionId") divisionId: String,
        @Query("role") strEmployeeRole: String
    ): Call<Teacher_Timetable_Class_Details_Model>

    /**
     * Lists the classes and divisions tied to the teacher given by "garnedorId". All parameters
     * are query values.
     */
    @POST("schoolAdminApi/public/api/teacherClassDiv")
    fun getTeacherlist_Timetable(
        @Query("token") token: String,
        @Query("schoolcode") schoolCode: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String
    ): Call<Teacher_Classlist_Model>

    //For teachers

    @POST("hmcs_angular_api/public/api/receiverType")
    fun getSMSReceiversTypeList(
        @Query("token") keyEntry: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String,
    ): Call<SMSReceiverType>

    /**
     * Returns the SMS templates as DataEntity. Like the other hmcs_angular_api calls, it uses the
     * camel-case key "schoolCode".
     */
    @POST("hmcs_angular_api/public/api/smsTempleteList")
    fun getTemplateList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<DataEntity>

    /**
     * Divisions for one class, identified by the "classValue" key rather than a class id.
     */
    @POST("hmcs_angular_api/public/api/divisionByClasses")
    fun getdivisionbyclass(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("classValue") classValue: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String,
    ): Call<DivisionByClassList>


    /**
     * Students of one class division, keyed by "classDivId". Role and "garnedorId" are also sent.
     */
    @POST("hmcs_angular_api/public/api/studentListing")
    fun getStudentList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("classDivId") classDivId: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<StudentMain>

    /**
     * Same keys as getStudentList plus the same "classDivId", though here it comes last in the
     * signature. Query order follows parameter order, so the URL differs while the key set stays
     * the same.
     */
    @POST("hmcs_angular_api/public/api/teacherList")
    fun getTeachersList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("classDivId") classDivId: String,
    ): Call<TeachersMain>

    /**
     * Non-teaching staff list. It takes no class or division key.
     */
    @POST("hmcs_angular_api/public/api/nonteachingList")
    fun getNonTeachersList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<NonTeachersMain>

    /**
     * The keyEntry argument is sent as "product", not "token". The TestApi path sits beside the
     * news call, and the reply is an array parsed into a list of SubjectList.
     */
    @POST("TestApi/public/api/subjectDetails")
    fun getSubjectListing(
        @Query("product") keyEntry: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<List<SubjectList>>


    /**
     * All the SMS sends below POST to this one path and differ only in which query keys they
     * include and which model the reply parses into. Message text goes URL-encoded into the query
     * string. The individual student send includes class, division and "garnedorId" but no role.
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Individual_Student(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("class") class_data: String,
        @Query("division") division: String,
        @Query("garnedorId") garnedorId: String,
        @Query("ip_addr") ip_addr: String,
        @Query("template_id") template_id: String
    ): Call<SMSIndividual>

    /**
     * The individual non-teaching send drops class and division and adds "role" beside
     * "garnedorId".
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Individual_NonTeachingStaff(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("garnedorId") garnedorId: String,
        @Query("ip_addr") ip_addr: String,
        @Query("role") role: String,
        @Query("template_id") template_id: String
    ): Call<SMSIndividual>

    /**
     * Same key set and order as sendSMS_Individual_Student. For equal arguments the two methods
     * build identical requests, and only the message_type and receiver_group_type values the
     * caller passes tell them apart.
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Individual_TeachingStaff(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("class") class_data: String,
        @Query("division") division: String,
        @Query("garnedorId") garnedorId: String,
        @Query("ip_addr") ip_addr: String,
        @Query("template_id") template_id: String
    ): Call<SMSIndividual>

    /**
     * The group student send carries no garnedorId and parses into SendSMS.
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Group_Student(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("class") class_data: String,
        @Query("division") division: String,
        @Query("ip_addr") ip_addr: String,
        @Query("template_id") template_id: String
    ): Call<SendSMS>

    /**
     * This adds role and garnedorId compared with the group student send.
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Group_NonTeachingStaff(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("ip_addr") ip_addr: String,
        @Query("role") role: String,
        @Query("garnedorId") garnedorId: String,
        @Query("template_id") template_id: String
    ): Call<SendSMS>

    /**
     * Widest of the group sends: class, division, role and "garnedorId" together. The reply is
     * parsed into SendSMS like the other group sends.
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Group_TeachingStaff(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("class") class_data: String,
        @Query("division") division: String,
        @Query("ip_addr") ip_addr: String,
        @Query("role") role: String,
        @Query("garnedorId") garnedorId: String,
        @Query("template_id") template_id: String
    ): Call<SendSMS>

    /**
     * Sends to explicit numbers given in the single "mobileNos" string. How several numbers are
     * joined into that string is left to the caller. The reply is SMSIndividualNumber.
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Individual_MobileNumber(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("ip_addr") ip_addr: String,
        @Query("mobileNos") mobileNos: String,
        @Query("template_id") template_id: String
    ): Call<SMSIndividualNumber>

    /**
     * Same query keys in the same order as sendSMS_Individual_MobileNumber. Only the reply type,
     * SendSMS, differs, so any difference between the two sends lies in the argument values.
     */
    @POST("hmcs_angular_api/public/api/sendSMS_android")
    fun sendSMS_Group_MobileNumber(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("message_type") message_type: String,
        @Query("receiver_group_type") receiver_group_type: String,
        @Query("sms_sender") sms_sender: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("ip_addr") ip_addr: String,
        @Query("mobileNos") mobileNos: String,
        @Query("template_id") template_id: String
    ): Call<SendSMS>

    /**
     * Staff-side SMS list, filtered by "garnedorId" and role.
     */
    @POST("hmcs_angular_api/public/api/smsMainListing")
    fun getSMSList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<SMSList>

    /**
     * Parent-side SMS list. It adds "classDivId" and the parent's "mobile" to the staff keys.
     */
    @POST("hmcs_angular_api/public/api/smsByClassDiv")
    fun getSMSListParent(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("classDivId") classDivId: String,
        @Query("mobile") mobile: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<SMSList>

    /**
     * Details of one SMS chosen by "mainSmsId". The reply parses into SMSDetailsModelOffline from
     * the roomDb package, so that class's fields must match this response.
     */
    @POST("hmcs_angular_api/public/api/smsDetails")
    fun getSMSDetails(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("mainSmsId") mainSmsId: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<SMSDetailsModelOffline>


    /**
     * Lists every class for the school and year, with role and "garnedorId" in the query.
     */
    @POST("hmcs_angular_api/public/api/AllClass")
    fun getallClass(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<AllClass>

    /**
     * The token, school and year go in the form body. Role and garnedorId go in the query
     * string.
     */
    @POST("hmcs_angular_api/public/api/classGroupList")
    @FormUrlEncoded
    fun getClassGroupListing(
        @Field("token") token: String,
        @Field("schoolCode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<ClassGroupResponse>

    /**
     * This schoolAdminApi call uses the lowercase key "schoolcode", unlike the hmcs_angular_api
     * calls around it. The class group goes under "classGroup".
     */
    @POST("schoolAdminApi/public/api/divisionByClassGroup")
    fun getClassListByClassGroup(
        @Query("token") token: String,
        @Query("schoolcode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("classGroup") classGroup: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String

    ): Call<ClassbyClassGroup>

    //Compose Circular

    @POST("hmcs_angular_api/public/api/communctionTypeList")
    fun getCommunicationTypeListing(
        @Query("token") keyEntry: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<CommunicationType>

    /*
    This is to send all values at one time
     */
    @POST("hmcs_angular_api/public/api/saveCircular_Android")
    fun sendCircular(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("class") class1: String?,
    ): Call<SaveCircular>

    /*
    This is to send all values at one time with Attachments(Array)
     */
    @Multipart
    @POST("hmcs_angular_api/public/api/saveCircular_Android")
    fun sendCircular_withattchment(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("class") class1: String?,
        @Part files: List<MultipartBody.Part>,
    ): Call<SaveCircular>

    //Compose Homework

    /*
    This is to send all values at one time
    */
    @POST("hmcs_angular_api/public/api/saveHomeWork_Android")
    fun sendHomeWork(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("subject") subject: String,
        @Query("division") division: String
    ): Call<SaveHomework>

    /*
    This is to send all values at one time with Attachments
    */
    @Multipart
    @POST("hmcs_angular_api/public/api/saveHomeWork_Android")
    fun sendHomeWork_withattchment(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("subject") subject: String,
        @Query("division") division: String,
        @Part files: List<MultipartBody.Part>
    ): Call<SaveHomework>


    /* Compose Message
   This is to send value for individual receiver only*/
    @POST("hmcs_angular_api/public/api/saveMessage_Android")
    fun sendMessage_individual(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("division") division: String,
        @Query("GarnedorId") intellinectsid: String,
    ): Call<SaveMesssage>

    /*
    This is to send value for Multiple Receivers
     */
    @POST("hmcs_angular_api/public/api/saveMessage_Android")
    fun sendMessage(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("division") division: String,
    ): Call<SaveMesssage>

    /*
        This is to send value with Attachments for Individual receiver only
         */
    @Multipart
    @POST("hmcs_angular_api/public/api/saveMessage_Android")
    fun sendMessage_withattchment_individual(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("division") division: String,
        @Query("GarnedorId") intellinectsid: String,
        @Part files: List<MultipartBody.Part>
    ): Call<SaveMesssage>

    /*
    This is to send value with Attachments for Multiple Receivers
     */
    @Multipart
    @POST("hmcs_angular_api/public/api/saveMessage_Android")
    fun sendMessage_withattchment(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("type") type: String,
        @Query("grouptype") grouptype: String,
        @Query("title") title: String,
        @Query("message") message: String,
        @Query("academicYear") academicYear: String,
        @Query("is_entry_by") is_entry_by: String,
        @Query("is_employee") is_employee: String,
        @Query("is_ip_addr") is_ip_addr: String,
        @Query("division") division: String,
        @Part files: List<MultipartBody.Part>
    ): Call<SaveMesssage>

    //For parent


    @POST("hmcs_angular_api/public/api/circularList")
    fun getCircularList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<HMCList>

    /**
     * Same path as getCircularList, with one extra query key, "className", to narrow the list for
     * a parent.
     */
    @POST("hmcs_angular_api/public/api/circularList")
    fun getCircularListParent(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("className") className: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<HMCList>


    /**
     * Parent homework list. It adds "classDivId" to the keys sent by getHomeWorkList.
     */
    @POST("hmcs_angular_api/public/api/homeWorkList")
    fun getHomeWorkListParent(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("classDivId") classDivId: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<HMCList>

    /**
     * Staff homework list on the same path as getHomeWorkListParent, without a class division.
     */
    @POST("hmcs_angular_api/public/api/homeWorkList")
    fun getHomeWorkList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<HMCList>

    /**
     * Fetches one homework item by "hid". No role or "garnedorId" is sent.
     */
    @POST("hmcs_angular_api/public/api/viewHomeWorkDetails_Android")
    fun getHMCClassDetails(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("hid") hid: String,
    ): Call<HMCClassDetailsModel>

    /**
     * Staff message list. It shares its path and HMCList reply with getMessageListParent.
     */
    @POST("hmcs_angular_api/public/api/messageList")
    fun getMessageList(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<HMCList>

    /**
     * Parent message list. It adds "classDivId" to the keys sent by getMessageList.
     */
    @POST("hmcs_angular_api/public/api/messageList")
    fun getMessageListParent(
        @Query("token") token: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("classDivId") classDivId: String,
        @Query("garnedorId") strIntellinectsid: String,
        @Query("role") strEmployeeRole: String,
    ): Call<HMCList>

    //For reply list
    @Headers("Content-Type: application/json")
    @POST("hmcs_angular_api/public/api/replyList")
    fun getHmcsreplayList(
        @Body hcmReplayModel: ReplayListSend
    ): Call<HCMReplyList>

    /**
     * Same JSON body as getHmcsreplayList, plus a "page" query value. The Int is converted to text
     * when the request is built. The call without page leaves the choice of page to the server.
     */
    @Headers("Content-Type: application/json")
    @POST("hmcs_angular_api/public/api/replyList")
    fun getHmcsreplayListMore(
        @Query("page") page: Int,
        @Body hcmReplayModel: ReplayListSend
    ): Call<HCMReplyList>


    /**
     * A Void reply discards any response body. A successful Response carries a null body, so
     * callers can only inspect the status code.
     */
    @FormUrlEncoded
    @POST("hmcs_angular_api/public/api/notificationdemo")
    fun send_NOTIFICATION(
        @Field("schoolCode") schoolCode: String,
        @Field("hmcId") hmcId: String,
    ): Call<Void>

    //For Draft
    @POST("hmcs_angular_api/public/api/draft/deleteDraft")
    fun deleteDraftListItems(
        @Query("academicYear") academicYear: String,
        @Query("draftId") strDraftListId: String,
    ): Call<Model_DraftDelete>

    /**
     * Draft listing for one user. keyEntry is sent as "token", and no role is sent.
     */
    @POST("hmcs_angular_api/public/api/draft/draftListing")
    fun getDraftListing(
        @Query("token") keyEntry: String,
        @Query("schoolCode") schoolCode: String,
        @Query("academicYear") academicYear: String,
        @Query("garnedorId") strIntellinectsid: String
    ): Call<Model_DraftList>

    //Save Message as draft
    @Multipart
    @POST("hmcs_angular_api/public/api/draft/saveDraftMessage")
    fun saveMessageDraftwithAttachment(
        @Query("formdata") formdata: JSONObject,
        @Part is_attachment: List<MultipartBody.Part>,
    ): Call<Model_Draft>

    /**
     * The JSONObject query value is turned into a string. With no converter supplying one,
     * Retrofit uses toString, which yields the JSON text, and that text is URL-encoded into the
     * query. The POST carries no body.
     */
    @POST("hmcs_angular_api/public/api/draft/saveDraftMessage")
    fun saveMessageDraft(
        @Query("formdata") formdata: JSONObject,
    ): Call<Model_Draft>


    /**
     * Annotations and parameters identical to saveMessageDraftwithAttachment. The two build the
     * same request for the same arguments.
     */
    @Multipart
    @POST("hmcs_angular_api/public/api/draft/saveDraftMessage")
    fun saveMessageDraftwithAttachmentIndividual(
        @Query("formdata") formdata: JSONObject,
        @Part is_attachment: List<MultipartBody.Part>,
    ): Call<Model_Draft>

    /**
     * Identical in every annotation to saveMessageDraft. Only the method name differs.
     */
    @POST("hmcs_angular_api/public/api/draft/saveDraftMessage")
    fun saveMessageDraftIndividual(
        @Query("formdata") formdata: JSONObject,
    ): Call<Model_Draft>

    //Save Homework as draft
    @Multipart
    @POST("hmcs_angular_api/public/api/draft/saveDrafthomework")
    fun saveHomeworkDraftwithAttachment(
        @Query("formdata") formdata: JSONObject,
        @Part is_attachment: List<MultipartBody.Part>,
    ): Call<Model_Draft>

    /**
     * Homework draft without files. The whole draft goes in the "formdata" query value.
     */
    @POST("hmcs_angular_api/public/api/draft/saveDrafthomework")
    fun saveHomeworkDraft(
        @Query("formdata") formdata: JSONObject,
    ): Call<Model_Draft>


    //Save Circular as draft
    @Multipart
    @POST("hmcs_angular_api/public/api/draft/saveDraftCircular")
    fun saveCircularDraftwithAttachment(
        @Query("formdata") formdata: JSONObject,
        @Part is_attachment: List<MultipartBody.Part>,
    ): Call<Model_Draft>

    /**
     * Circular draft without files. The formdata JSON text rides in the URL, so a large draft
     * gives a long URL.
     */
    @POST("hmcs_angular_api/public/api/draft/saveDraftCircular")
    fun saveCircularDraft(
        @Query("formdata") formdata: JSONObject,
    ): Call<Model_Draft>

    /**
     * The token, school, year and smsId go in the form body. Role and garnedorId go in the
     * query string.
     */
    @FormUrlEncoded
    @POST("hmcs_angular_api/public/api/sendSMSToMobile")
    fun sendSMS_Principal(
        @Field("token") token: String,
        @Field("schoolCode") schoolcode: String,
        @Field("academicYear") academicYear: String,
        @Field("smsId") smsId: String,
        @Query("role") strEmployeeRole: String,
        @Query("garnedorId") strIntellinectsid: String,
    ): Call<SendSMSPrincipal>

    //For send reply of circular,homework,message,sms

    @Multipart
    @POST("hmcs_angular_api/public/api/sendReply")
    fun sendHmcsreplay(
        @Query("formdata") formdata: JSONObject,
        @Part is_attachment: List<MultipartBody.Part>
    ): Call<HCMReplyList>

    /**
     * sendHmcsreplay above takes a list of parts. An empty list there leaves the multipart body
     * with no parts, which OkHttp refuses to build. This variant sends the same formdata with no
     * body, and the same applies to every draft and compose method that has an attachment twin.
     */
    @POST("hmcs_angular_api/public/api/sendReply")
    fun sendHmcsreplaynoAttachment(
        @Query("formdata") formdata: JSONObject,
    ): Call<HCMReplyList>
}
