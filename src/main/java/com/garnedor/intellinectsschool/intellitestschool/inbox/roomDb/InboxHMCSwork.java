package com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * One homework, message, circular or SMS of the inbox: a row of the server's list answers (HMCList,
 * SMSList), kept as a Room entity. back_color is the badge colour the list gives it.
 */
@Entity
@TypeConverters(InboxHMCSwork.Converters.class)
public class InboxHMCSwork {
    @PrimaryKey
    public int id;
    public String date, teacherName, subject, content, title, groupType, message_type, receiver_group_type, classname;
    /** Attachment URLs. */
    public ArrayList<String> image = new ArrayList<>();
    public int back_color;

    public int getId() { return id; }
    public String getDate() { return date; }
    public String getTeacherName() { return teacherName; }
    public String getSubject() { return subject; }
    public String getContent() { return content; }
    public String getTitle() { return title; }
    public String getGroupType() { return groupType; }
    public String getMessage_type() { return message_type; }
    public String getReceiver_group_type() { return receiver_group_type; }
    public String getClassname() { return classname; }
    public ArrayList<String> getImage() { return image; }
    public int getBack_color() { return back_color; }

    /** The attachment list is kept in one column as a JSON array. */
    public static class Converters {
        @TypeConverter
        public static String fromList(ArrayList<String> list) {
            return new Gson().toJson(list);
        }

        @TypeConverter
        public static ArrayList<String> toList(String json) {
            return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
        }
    }
}
