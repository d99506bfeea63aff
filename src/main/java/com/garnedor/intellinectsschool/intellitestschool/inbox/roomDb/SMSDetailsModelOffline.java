/*
 * Models the server's recipient list for one group SMS, and each recipient is also a row of the
 * Room table where recipients are cached. SMSDetailsModelOffline carries the success flag, the
 * principal flag and the datasms rows. Each DataSMS is both a parsed recipient and a row of
 * sms_details with its own local key. SmsDetailDao finds and clears these rows by schoolCode,
 * intellinectId, smsId and academicYear, so a cached row is found again only when all four equal
 * the values queried.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * Server answer of APIServices.getSMSDetails: the recipients of one group SMS (datasms) and whether
 * it went to the principal too. Its rows are cached in Room, keyed by the viewer and the SMS.
 */
public class SMSDetailsModelOffline {
    /**
     * Primitive, so it reads false when it was never set.
     */
    private boolean success;
    /**
     * A Boolean object rather than boolean, so null is possible: the constructor never sets it,
     * and getPrincipal returns null on any object built through that constructor.
     */
    private Boolean principal;
    /**
     * The constructor stores the caller's list reference as given, so later changes to that list
     * show through getDatasms, and a null passed in stays null.
     */
    private List<DataSMS> datasms;

    public SMSDetailsModelOffline(boolean success, List<DataSMS> datasms) {
        this.success = success;
        this.datasms = datasms;
    }

    public boolean getSuccess() {
        return success;
    }

    public Boolean getPrincipal() {
        return principal;
    }

    public List<DataSMS> getDatasms() {
        return datasms;
    }

    /** One recipient of the SMS; intellinectId, smsId and principal_new are set by the app when it caches the row. */
    @Entity(tableName = "sms_details")
    public static class DataSMS {
        /**
         * Local key of the cache row, separate from the server's id. Room treats a localId of 0 as
         * unset on insert and assigns the next number, so each such insert adds a new row.
         */
        @PrimaryKey(autoGenerate = true)
        public int localId;
        /**
         * Server id of this recipient. It is an Integer, so a missing value stays null rather than
         * becoming 0.
         */
        private Integer id;
        private String schoolCode;
        private String academicYear;
        private String mainSmsId;
        private String sms_sender;
        private String message;
        private String message_mobile_no;
        private String sms_status;
        private String smsURL;
        private String response;
        private String deliveryReport;
        private String total_count;
        private String student_id;
        private String teacher_id;
        private String others;
        private String message_type;
        private String receiver_group_type;
        private String created_at;
        private String updated_at;
        private String ip_addr;
        private String senderName;
        private String receiverMobileNo;
        private String receiverName;
        /**
         * intellinectId and smsId are two of the four columns SmsDetailDao filters on. A row left
         * with null in either matches none of its queries.
         */
        private String intellinectId;
        private Integer smsId;
        private Boolean principal_new;

        /**
         * Room builds rows through this constructor, matching each parameter to the column of the
         * same name, and then sets localId through its public field. Renaming a parameter without
         * its field breaks that match.
         */
        public DataSMS(Integer id, String schoolCode, String academicYear, String mainSmsId, String sms_sender, String message, String message_mobile_no, String sms_status, String smsURL, String response, String deliveryReport, String total_count, String student_id, String teacher_id, String others, String message_type, String receiver_group_type, String created_at, String updated_at, String ip_addr, String senderName, String receiverMobileNo, String receiverName, String intellinectId, Integer smsId, Boolean principal_new) {
            this.id = id;
            this.schoolCode = schoolCode;
            this.academicYear = academicYear;
            this.mainSmsId = mainSmsId;
            this.sms_sender = sms_sender;
            this.message = message;
            this.message_mobile_no = message_mobile_no;
            this.sms_status = sms_status;
            this.smsURL = smsURL;
            this.response = response;
            this.deliveryReport = deliveryReport;
            this.total_count = total_count;
            this.student_id = student_id;
            this.teacher_id = teacher_id;
            this.others = others;
            this.message_type = message_type;
            this.receiver_group_type = receiver_group_type;
            this.created_at = created_at;
            this.updated_at = updated_at;
            this.ip_addr = ip_addr;
            this.senderName = senderName;
            this.receiverMobileNo = receiverMobileNo;
            this.receiverName = receiverName;
            this.intellinectId = intellinectId;
            this.smsId = smsId;
            this.principal_new = principal_new;
        }

        /**
         * Room reads the private fields through these getters when it writes a row, so each column
         * needs its getter.
         */
        public Integer getId() { return id; }
        public String getSchoolCode() { return schoolCode; }
        public String getAcademicYear() { return academicYear; }
        public String getMainSmsId() { return mainSmsId; }
        public String getSms_sender() { return sms_sender; }
        public String getMessage() { return message; }
        public String getMessage_mobile_no() { return message_mobile_no; }
        public String getSms_status() { return sms_status; }
        public String getSmsURL() { return smsURL; }
        public String getResponse() { return response; }
        public String getDeliveryReport() { return deliveryReport; }
        public String getTotal_count() { return total_count; }
        public String getStudent_id() { return student_id; }
        public String getTeacher_id() { return teacher_id; }
        public String getOthers() { return others; }
        public String getMessage_type() { return message_type; }
        public String getReceiver_group_type() { return receiver_group_type; }
        public String getCreated_at() { return created_at; }
        public String getUpdated_at() { return updated_at; }
        public String getIp_addr() { return ip_addr; }
        public String getSenderName() { return senderName; }
        public String getReceiverMobileNo() { return receiverMobileNo; }
        public String getReceiverName() { return receiverName; }
        public String getIntellinectId() { return intellinectId; }
        public Integer getSmsId() { return smsId; }
        public Boolean getPrincipal_new() { return principal_new; }
    }
}
