/*
 * Holds the parsed answer of the reply calls as plain objects. The wrapper's data carries the
 * success flag, message, total and the list of parents' replies. Each reply carries its
 * attachments and, in sublistEntity, the teachers' answers. back_color is the only field with a
 * setter, so a screen can tint an entry after parsing. SubListEntity and Attachment implement
 * Serializable, so they and ArrayLists of them can go into a Bundle, as TeacherReplayListAdapter
 * does with attachments. List1, Data and the wrapper do not.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the reply calls (replyList, sendReply): the parents' replies to an item, each with the
 * teachers' answers under it (sublistEntity). Field names are the JSON keys.
 */
public class HCMReplyList {
    /**
     * Null when the answer carries no data object, so callers reach list through a null check.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Boxed, so it is null when the value is absent, and unboxing null throws
         * NullPointerException.
         */
        private Boolean success;
        private String message;
        /**
         * Kept as text; any arithmetic on it needs parsing first, which throws
         * NumberFormatException on non-numeric text.
         */
        private String total;
        /**
         * Null, not empty, when the answer has no list.
         */
        private List<List1> list;

        public Boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public String getTotal() {
            return total;
        }

        public List<List1> getList() {
            return list;
        }
    }

    /** One parent's reply; back_color is set by the screens, not sent by the server. */
    public static class List1 {
        private String hmcId;
        private String lastmessageid;
        private String title;
        private String replyBy;
        private String sendby;
        private String sendTime;
        private ArrayList<Attachment> attachment;
        private String message;
        private String studentName;
        private String classDivision;
        private String messageType;
        /**
         * An int colour, given to the constructor or set later through setBack_color.
         */
        private int back_color;
        /**
         * Not a constructor parameter, so a List1 built by hand has null here; only parsing fills
         * it.
         */
        private ArrayList<SubListEntity> sublistEntity;

        /**
         * Takes twelve of the thirteen fields, all but sublistEntity.
         */
        public List1(String hmcId, String lastmessageid, String title, String replyBy, String sendby, String sendTime, ArrayList<Attachment> attachment, String message, String studentName, String classDivision, String messageType, int back_color) {
            this.hmcId = hmcId;
            this.lastmessageid = lastmessageid;
            this.title = title;
            this.replyBy = replyBy;
            this.sendby = sendby;
            this.sendTime = sendTime;
            this.attachment = attachment;
            this.message = message;
            this.studentName = studentName;
            this.classDivision = classDivision;
            this.messageType = messageType;
            this.back_color = back_color;
        }

        public String getHmcId() {
            return hmcId;
        }

        public String getLastmessageid() {
            return lastmessageid;
        }

        public String getTitle() {
            return title;
        }

        public String getReplyBy() {
            return replyBy;
        }

        public String getSendby() {
            return sendby;
        }

        /**
         * Named getSendTime, while SubListEntity's is getSendtime, because each field follows its
         * own JSON key.
         */
        public String getSendTime() {
            return sendTime;
        }

        public ArrayList<Attachment> getAttachment() {
            return attachment;
        }

        public String getMessage() {
            return message;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getClassDivision() {
            return classDivision;
        }

        public String getMessageType() {
            return messageType;
        }

        public ArrayList<SubListEntity> getSublistEntity() {
            return sublistEntity;
        }

        /**
         * The only mutator, so the colour is the one value a screen can change after parsing.
         */
        public void setBack_color(int back_color) {
            this.back_color = back_color;
        }
    }

    /** One teacher's answer to a parent's reply. */
    public static class SubListEntity implements Serializable {
        /**
         * Lower-case field names unlike List1's, since each field name is the JSON key and the two
         * levels use different spellings.
         */
        private String hmcid;
        private String lastmessageid;
        private String title;
        private String replyby;
        private String sendby;
        private String sendtime;
        /**
         * An ArrayList of Serializable Attachment, so TeacherReplayListAdapter can put it whole
         * into a Bundle with putSerializable.
         */
        private ArrayList<Attachment> attachment;
        private String message;
        private String studentname;
        private String classdivision;
        private String messageType;
        /**
         * Colour set by the constructor or setBack_color.
         */
        private int back_color;

        /**
         * Takes all twelve fields; this level has no nested list.
         */
        public SubListEntity(String hmcid, String lastmessageid, String title, String replyby, String sendby, String sendtime, ArrayList<Attachment> attachment, String message, String studentname, String classdivision, String messageType, int back_color) {
            this.hmcid = hmcid;
            this.lastmessageid = lastmessageid;
            this.title = title;
            this.replyby = replyby;
            this.sendby = sendby;
            this.sendtime = sendtime;
            this.attachment = attachment;
            this.message = message;
            this.studentname = studentname;
            this.classdivision = classdivision;
            this.messageType = messageType;
            this.back_color = back_color;
        }

        public String getHmcid() {
            return hmcid;
        }

        public String getLastmessageid() {
            return lastmessageid;
        }

        public String getTitle() {
            return title;
        }

        public String getReplyby() {
            return replyby;
        }

        /**
         * TeacherReplayListAdapter reads these getters as Kotlin properties (sendby, sendtime,
         * studentname, message, attachment), so renaming a getter renames that property there.
         */
        public String getSendby() {
            return sendby;
        }

        public String getSendtime() {
            return sendtime;
        }

        public ArrayList<Attachment> getAttachment() {
            return attachment;
        }

        public String getMessage() {
            return message;
        }

        public String getStudentname() {
            return studentname;
        }

        public String getClassdivision() {
            return classdivision;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setBack_color(int back_color) {
            this.back_color = back_color;
        }
    }

    /**
     * Only path and original name with no setters, so instances come from parsing. Serializable,
     * so a list of them can go into a Bundle.
     */
    public static class Attachment implements Serializable {
        private String filepath;
        private String file_original_name;

        public String getFilepath() {
            return filepath;
        }

        public String getFile_original_name() {
            return file_original_name;
        }
    }
}
