/*
 * Maps this app's layout resources to their binding classes, so the data binding library can build
 * the right binding object for an inflated view. A static SparseIntArray turns each R.layout ID
 * into a small internal number from 1 to 51. getDataBinder splits those numbers into blocks of 50
 * and passes each block to a switch-based helper. The helper checks the root view's tag against
 * one exact string before constructing the matching binding. getLayoutId goes the other way, from
 * tag string to R.layout ID, through a HashMap in a nested class, and convertBrIdToString turns a
 * binding variable number into its name. The mapper holds no instance state: every table is static
 * and filled once by a static initializer.
 */
package com.garnedor.intellinectsschool.intellitestschool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityAdmissionBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityClassListbyClassGroupBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityDigitalsummaryBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityEvaluationBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityEventsBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityInboxBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityIntellipayBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityLMSBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityLoginBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityMainLMSSubjectBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityNewClassGroupAttendanceBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityNewsBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityNewsDetailsBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivitySocialFeedBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivitySubjectDetailListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityVisitorBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityVisitorsInfoBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityVisitorsListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.AddLeaveBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.EvalutionListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.EventListItemBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FeereportitemsBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentApplicantBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentBookCategoryBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentBookRequestBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentCallBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentChartBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentIssuedListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentLmsYearBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentPageBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentParentMessageBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentStudentProfileDataBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.FragmentTeachersNewBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.HrmListingBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.JournalForStudentBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.LeaveListItemBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ListGroupBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ListItemBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.NewsListItemBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ParentReplyLayoutBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.RowClassListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.RowClassgroupListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.SchoolProfileAttendacneBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.SchoolProfileBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.SchoolProfileDigitalSummaryBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.ShowStudentListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.TClassListingTimetableBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.TNewActivityClassTimetableBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.TeacherClassListBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.TeacherClassListPrincipalBindingImpl;
import com.garnedor.intellinectsschool.intellitestschool.databinding.VisitorsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers three kinds of question for the data binding library: which binding class belongs to a
 * layout ID and root view, which layout ID a root tag names, and which variable name a numeric ID
 * stands for. Requests for layouts not listed here get null or 0, and collectDependencies names
 * one further mapper to consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 51 in the same order as the lookup entries and
   * switch cases below. They start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * 0 is kept free to mean "not one of our layouts".
   */
  private static final int LAYOUT_ACTIVITYADMISSION = 1;

  private static final int LAYOUT_ACTIVITYCLASSLISTBYCLASSGROUP = 2;

  private static final int LAYOUT_ACTIVITYDIGITALSUMMARY = 3;

  private static final int LAYOUT_ACTIVITYEVALUATION = 4;

  private static final int LAYOUT_ACTIVITYEVENTS = 5;

  private static final int LAYOUT_ACTIVITYINBOX = 6;

  private static final int LAYOUT_ACTIVITYINTELLIPAY = 7;

  private static final int LAYOUT_ACTIVITYLMS = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAINLMSSUBJECT = 10;

  private static final int LAYOUT_ACTIVITYNEWCLASSGROUPATTENDANCE = 11;

  private static final int LAYOUT_ACTIVITYNEWS = 12;

  private static final int LAYOUT_ACTIVITYNEWSDETAILS = 13;

  private static final int LAYOUT_ACTIVITYSOCIALFEED = 14;

  private static final int LAYOUT_ACTIVITYSUBJECTDETAILLIST = 15;

  private static final int LAYOUT_ACTIVITYVISITOR = 16;

  private static final int LAYOUT_ACTIVITYVISITORSINFO = 17;

  private static final int LAYOUT_ACTIVITYVISITORSLIST = 18;

  /**
   * Each constant is used in exactly two places: its put in the static block and its case label in
   * one of the helper switches. A new layout needs a new number, a put, and a case in the helper
   * chosen by (number - 1) / 50.
   */
  private static final int LAYOUT_ADDLEAVE = 19;

  private static final int LAYOUT_EVALUTIONLIST = 20;

  private static final int LAYOUT_EVENTLISTITEM = 21;

  private static final int LAYOUT_FEEREPORTITEMS = 22;

  private static final int LAYOUT_FRAGMENTAPPLICANT = 23;

  private static final int LAYOUT_FRAGMENTBOOKCATEGORY = 24;

  private static final int LAYOUT_FRAGMENTBOOKREQUEST = 25;

  private static final int LAYOUT_FRAGMENTCALL = 26;

  private static final int LAYOUT_FRAGMENTCHART = 27;

  private static final int LAYOUT_FRAGMENTISSUEDLIST = 28;

  private static final int LAYOUT_FRAGMENTLMSYEAR = 29;

  private static final int LAYOUT_FRAGMENTPAGE = 30;

  private static final int LAYOUT_FRAGMENTPARENTMESSAGE = 31;

  private static final int LAYOUT_FRAGMENTSTUDENTPROFILEDATA = 32;

  private static final int LAYOUT_FRAGMENTTEACHERSNEW = 33;

  private static final int LAYOUT_HRMLISTING = 34;

  private static final int LAYOUT_JOURNALFORSTUDENT = 35;

  private static final int LAYOUT_LEAVELISTITEM = 36;

  private static final int LAYOUT_LISTGROUP = 37;

  private static final int LAYOUT_LISTITEM = 38;

  private static final int LAYOUT_NEWSLISTITEM = 39;

  private static final int LAYOUT_PARENTREPLYLAYOUT = 40;

  private static final int LAYOUT_ROWCLASSLIST = 41;

  private static final int LAYOUT_ROWCLASSGROUPLIST = 42;

  private static final int LAYOUT_SCHOOLPROFILE = 43;

  private static final int LAYOUT_SCHOOLPROFILEATTENDACNE = 44;

  private static final int LAYOUT_SCHOOLPROFILEDIGITALSUMMARY = 45;

  private static final int LAYOUT_SHOWSTUDENTLIST = 46;

  private static final int LAYOUT_TCLASSLISTINGTIMETABLE = 47;

  private static final int LAYOUT_TNEWACTIVITYCLASSTIMETABLE = 48;

  private static final int LAYOUT_TEACHERCLASSLIST = 49;

  private static final int LAYOUT_TEACHERCLASSLISTPRINCIPAL = 50;

  /**
   * This is the only number above 50, so it is the only layout handled by
   * internalGetViewDataBinding1 rather than internalGetViewDataBinding0.
   */
  private static final int LAYOUT_VISITORSLISTITEM = 51;

  /**
   * Translates the R.layout values, which are large resource IDs, into the dense internal numbers
   * that the switch statements dispatch on. The initial capacity of 51 matches the number of
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Filled once, when the class is first initialized, before any getDataBinder call can read it.
    // A layout left out of this block makes getDataBinder return null for that layout even if a
    // matching case exists further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admission, LAYOUT_ACTIVITYADMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_listby_class_group, LAYOUT_ACTIVITYCLASSLISTBYCLASSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digitalsummary, LAYOUT_ACTIVITYDIGITALSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluation, LAYOUT_ACTIVITYEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_events, LAYOUT_ACTIVITYEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox, LAYOUT_ACTIVITYINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intellipay, LAYOUT_ACTIVITYINTELLIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_l_m_s, LAYOUT_ACTIVITYLMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_l_m_s_subject, LAYOUT_ACTIVITYMAINLMSSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_class_group_attendance, LAYOUT_ACTIVITYNEWCLASSGROUPATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_details, LAYOUT_ACTIVITYNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_feed, LAYOUT_ACTIVITYSOCIALFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_detail_list, LAYOUT_ACTIVITYSUBJECTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitor, LAYOUT_ACTIVITYVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitors_info, LAYOUT_ACTIVITYVISITORSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_visitors_list, LAYOUT_ACTIVITYVISITORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_leave, LAYOUT_ADDLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evalution_list, LAYOUT_EVALUTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_list_item, LAYOUT_EVENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feereportitems, LAYOUT_FEEREPORTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_applicant, LAYOUT_FRAGMENTAPPLICANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_category, LAYOUT_FRAGMENTBOOKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_request, LAYOUT_FRAGMENTBOOKREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issued_list, LAYOUT_FRAGMENTISSUEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lms_year, LAYOUT_FRAGMENTLMSYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page, LAYOUT_FRAGMENTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parent_message, LAYOUT_FRAGMENTPARENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_student_profile_data, LAYOUT_FRAGMENTSTUDENTPROFILEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teachers_new, LAYOUT_FRAGMENTTEACHERSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hrm_listing, LAYOUT_HRMLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.journal_for_student, LAYOUT_JOURNALFORSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_list_item, LAYOUT_LEAVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_group, LAYOUT_LISTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_list_item, LAYOUT_NEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parent_reply_layout, LAYOUT_PARENTREPLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_class_list, LAYOUT_ROWCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_classgroup_list, LAYOUT_ROWCLASSGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_profile, LAYOUT_SCHOOLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_profile_attendacne, LAYOUT_SCHOOLPROFILEATTENDACNE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.school_profile_digital_summary, LAYOUT_SCHOOLPROFILEDIGITALSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_student_list, LAYOUT_SHOWSTUDENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_class_listing_timetable, LAYOUT_TCLASSLISTINGTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t_new_activity_class_timetable, LAYOUT_TNEWACTIVITYCLASSTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_class_list, LAYOUT_TEACHERCLASSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_class_list_principal, LAYOUT_TEACHERCLASSLISTPRINCIPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.visitors_list_item, LAYOUT_VISITORSLISTITEM);
  }

  /**
   * Handles internal numbers 1 to 50. Each case builds the binding only when the view's tag is
   * exactly the string expected for that layout, and throws otherwise. Unknown numbers drop out of
   * the switch and yield null. The caller has already checked that tag is not null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case below either returns a new binding or throws, so no case falls through into the
    // next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADMISSION: {
        // The string literal is the receiver of equals, so a tag that is not a String, or a String
        // with any other spelling, fails the check without a ClassCastException. For example, a
        // view tagged "layout/activity_admission_1" fails here.
        if ("layout/activity_admission_0".equals(tag)) {
          return new ActivityAdmissionBindingImpl(component, view);
        }
        // Rejects a view whose tag does not match the layout it was claimed to come from, rather
        // than building a binding over the wrong view tree. The received tag is concatenated into
        // the message through its string form.
        throw new IllegalArgumentException("The tag for activity_admission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLASSLISTBYCLASSGROUP: {
        if ("layout/activity_class_listby_class_group_0".equals(tag)) {
          return new ActivityClassListbyClassGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_class_listby_class_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDIGITALSUMMARY: {
        if ("layout/activity_digitalsummary_0".equals(tag)) {
          return new ActivityDigitalsummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_digitalsummary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVALUATION: {
        if ("layout/activity_evaluation_0".equals(tag)) {
          return new ActivityEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTS: {
        if ("layout/activity_events_0".equals(tag)) {
          return new ActivityEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_events is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINBOX: {
        if ("layout/activity_inbox_0".equals(tag)) {
          return new ActivityInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTELLIPAY: {
        if ("layout/activity_intellipay_0".equals(tag)) {
          return new ActivityIntellipayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intellipay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLMS: {
        if ("layout/activity_l_m_s_0".equals(tag)) {
          return new ActivityLMSBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_l_m_s is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINLMSSUBJECT: {
        if ("layout/activity_main_l_m_s_subject_0".equals(tag)) {
          return new ActivityMainLMSSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_l_m_s_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWCLASSGROUPATTENDANCE: {
        if ("layout/activity_new_class_group_attendance_0".equals(tag)) {
          return new ActivityNewClassGroupAttendanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_class_group_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWS: {
        if ("layout/activity_news_0".equals(tag)) {
          return new ActivityNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAILS: {
        if ("layout/activity_news_details_0".equals(tag)) {
          return new ActivityNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOCIALFEED: {
        if ("layout/activity_social_feed_0".equals(tag)) {
          return new ActivitySocialFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_social_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBJECTDETAILLIST: {
        if ("layout/activity_subject_detail_list_0".equals(tag)) {
          return new ActivitySubjectDetailListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subject_detail_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITOR: {
        if ("layout/activity_visitor_0".equals(tag)) {
          return new ActivityVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITORSINFO: {
        if ("layout/activity_visitors_info_0".equals(tag)) {
          return new ActivityVisitorsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitors_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVISITORSLIST: {
        if ("layout/activity_visitors_list_0".equals(tag)) {
          return new ActivityVisitorsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitors_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDLEAVE: {
        if ("layout/add_leave_0".equals(tag)) {
          return new AddLeaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_leave is invalid. Received: " + tag);
      }
      case  LAYOUT_EVALUTIONLIST: {
        if ("layout/evalution_list_0".equals(tag)) {
          return new EvalutionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evalution_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTLISTITEM: {
        if ("layout/event_list_item_0".equals(tag)) {
          return new EventListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEREPORTITEMS: {
        if ("layout/feereportitems_0".equals(tag)) {
          return new FeereportitemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feereportitems is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLICANT: {
        if ("layout/fragment_applicant_0".equals(tag)) {
          return new FragmentApplicantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_applicant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKCATEGORY: {
        if ("layout/fragment_book_category_0".equals(tag)) {
          return new FragmentBookCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKREQUEST: {
        if ("layout/fragment_book_request_0".equals(tag)) {
          return new FragmentBookRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALL: {
        if ("layout/fragment_call_0".equals(tag)) {
          return new FragmentCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHART: {
        if ("layout/fragment_chart_0".equals(tag)) {
          return new FragmentChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUEDLIST: {
        if ("layout/fragment_issued_list_0".equals(tag)) {
          return new FragmentIssuedListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issued_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLMSYEAR: {
        // This layout is accepted only with the layout-v21 tag, so a root tagged with the plain
        // layout/ prefix throws below. The same prefix is used for this layout's key in
        // InnerLayoutIdLookup, which keeps the two directions of lookup consistent.
        if ("layout-v21/fragment_lms_year_0".equals(tag)) {
          return new FragmentLmsYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lms_year is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAGE: {
        if ("layout/fragment_page_0".equals(tag)) {
          return new FragmentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPARENTMESSAGE: {
        if ("layout/fragment_parent_message_0".equals(tag)) {
          return new FragmentParentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_parent_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDENTPROFILEDATA: {
        if ("layout/fragment_student_profile_data_0".equals(tag)) {
          return new FragmentStudentProfileDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_profile_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHERSNEW: {
        if ("layout/fragment_teachers_new_0".equals(tag)) {
          return new FragmentTeachersNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teachers_new is invalid. Received: " + tag);
      }
      case  LAYOUT_HRMLISTING: {
        if ("layout/hrm_listing_0".equals(tag)) {
          return new HrmListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hrm_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_JOURNALFORSTUDENT: {
        if ("layout/journal_for_student_0".equals(tag)) {
          return new JournalForStudentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for journal_for_student is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVELISTITEM: {
        if ("layout/leave_list_item_0".equals(tag)) {
          return new LeaveListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTGROUP: {
        if ("layout/list_group_0".equals(tag)) {
          return new ListGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEM: {
        if ("layout/list_item_0".equals(tag)) {
          return new ListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSLISTITEM: {
        if ("layout/news_list_item_0".equals(tag)) {
          return new NewsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARENTREPLYLAYOUT: {
        if ("layout/parent_reply_layout_0".equals(tag)) {
          return new ParentReplyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_reply_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCLASSLIST: {
        if ("layout/row_class_list_0".equals(tag)) {
          return new RowClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCLASSGROUPLIST: {
        if ("layout/row_classgroup_list_0".equals(tag)) {
          return new RowClassgroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_classgroup_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHOOLPROFILE: {
        if ("layout/school_profile_0".equals(tag)) {
          return new SchoolProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHOOLPROFILEATTENDACNE: {
        if ("layout/school_profile_attendacne_0".equals(tag)) {
          return new SchoolProfileAttendacneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_profile_attendacne is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHOOLPROFILEDIGITALSUMMARY: {
        // As with fragment_lms_year, only the layout-v21 tag is accepted here, and the matching
        // key in InnerLayoutIdLookup uses the same prefix.
        if ("layout-v21/school_profile_digital_summary_0".equals(tag)) {
          return new SchoolProfileDigitalSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for school_profile_digital_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSTUDENTLIST: {
        if ("layout/show_student_list_0".equals(tag)) {
          return new ShowStudentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_student_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TCLASSLISTINGTIMETABLE: {
        if ("layout/t_class_listing_timetable_0".equals(tag)) {
          return new TClassListingTimetableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for t_class_listing_timetable is invalid. Received: " + tag);
      }
      case  LAYOUT_TNEWACTIVITYCLASSTIMETABLE: {
        if ("layout/t_new_activity_class_timetable_0".equals(tag)) {
          return new TNewActivityClassTimetableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for t_new_activity_class_timetable is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERCLASSLIST: {
        if ("layout/teacher_class_list_0".equals(tag)) {
          return new TeacherClassListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_class_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TEACHERCLASSLISTPRINCIPAL: {
        if ("layout/teacher_class_list_principal_0".equals(tag)) {
          return new TeacherClassListPrincipalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for teacher_class_list_principal is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases. getDataBinder sends this helper only
    // numbers whose (n - 1) / 50 is 0, which is 1 to 50, and each of those numbers has a case
    // above.
    return null;
  }

  /**
   * Second dispatch block, for internal numbers 51 to 100. Only 51 is in use, so this switch has a
   * single case. Its tag check and throwing behavior are the same as in
   * internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal number 51 reaches this helper because (51 - 1) / 50 = 1 in getDataBinder.
      case  LAYOUT_VISITORSLISTITEM: {
        if ("layout/visitors_list_item_0".equals(tag)) {
          return new VisitorsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for visitors_list_item is invalid. Received: " + tag);
      }
    }
    // Returns null for any number in this block other than 51, since none of those has a case.
    return null;
  }

  /**
   * Builds the binding for a single root view. The steps are: translate layoutId to an internal
   * number, require a non-null tag on the view, then pick a helper by block of 50. A layoutId
   * missing from INTERNAL_LAYOUT_ID_LOOKUP returns null without touching the view, so the view may
   * be null in that case only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which the test below treats as "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers were stored, so this test separates this mapper's layouts from every
    // other resource ID.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. The helpers rely on it to
      // confirm that the view really is the root of that layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException, before any helper
      // runs or any binding is constructed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in chunks of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 give (n - 1) / 50 = 0; for example 50 gives 49 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Number 51 gives 50 / 50 = 1. Numbers up to 100 would land here too, but only 51 exists.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for any block index without a case.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. An empty or null array returns
   * null at once. Otherwise the first view's tag is required, as in the single-view form. The
   * switch has no cases, so a known layout with a tagged first view also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an
    // out-of-bounds access.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so both forms agree on which layouts count
    // as known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The block index is computed the same way as in the single-view overload, (n - 1) / 50, but
      // no block has a case here.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Returned for null or empty input, for unknown layouts, and when the empty switch is passed.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout ID, using the HashMap in
   * InnerLayoutIdLookup. The tag must match a key exactly, including the layout or layout-v21
   * prefix. A null or unrecognized tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag returns 0 without forcing the nested lookup class to be loaded.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its HashMap is built by Java's class
    // initialization only on the first call that reaches this line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. It is mapped to 0 instead of being unboxed, which would
    // throw a NullPointerException. For example, "layout/activity_admission_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable number into its name by reading InnerBrLookup. Numbers other than 0
   * and 1 are not stored, and SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Loading InnerBrLookup here runs its static block the first time this method is called.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that should be consulted alongside this one. The result always holds
   * one entry, the base adapter mapper from the data binding library. A fresh list and a fresh
   * mapper object are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of binding variable names used by convertBrIdToString. It is a nested class so
   * the table is built only when first needed.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Number 0 is stored with the name "_all". Only numbers 0 and 1 get a name in this table.
      sKeys.put(0, "_all");
      // The only other variable name this mapper can report is "viewModel", stored under number 1.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId. Its keys are the same strings the helper
   * switches compare against, so a tag accepted there is also resolvable here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 51 matches the 51 entries put below, one per internal layout number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is a root tag string and each value is the R.layout ID that
      // INTERNAL_LAYOUT_ID_LOOKUP translates into an internal number. Passing a value from this
      // map to getDataBinder therefore reaches the case that expects the same key as its tag.
      sKeys.put("layout/activity_admission_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_admission);
      sKeys.put("layout/activity_class_listby_class_group_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_class_listby_class_group);
      sKeys.put("layout/activity_digitalsummary_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_digitalsummary);
      sKeys.put("layout/activity_evaluation_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_evaluation);
      sKeys.put("layout/activity_events_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_events);
      sKeys.put("layout/activity_inbox_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_inbox);
      sKeys.put("layout/activity_intellipay_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_intellipay);
      sKeys.put("layout/activity_l_m_s_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_l_m_s);
      sKeys.put("layout/activity_login_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_login);
      sKeys.put("layout/activity_main_l_m_s_subject_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_main_l_m_s_subject);
      sKeys.put("layout/activity_new_class_group_attendance_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_new_class_group_attendance);
      sKeys.put("layout/activity_news_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_news);
      sKeys.put("layout/activity_news_details_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_news_details);
      sKeys.put("layout/activity_social_feed_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_social_feed);
      sKeys.put("layout/activity_subject_detail_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_subject_detail_list);
      sKeys.put("layout/activity_visitor_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_visitor);
      sKeys.put("layout/activity_visitors_info_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_visitors_info);
      sKeys.put("layout/activity_visitors_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.activity_visitors_list);
      sKeys.put("layout/add_leave_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.add_leave);
      sKeys.put("layout/evalution_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.evalution_list);
      sKeys.put("layout/event_list_item_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.event_list_item);
      sKeys.put("layout/feereportitems_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.feereportitems);
      sKeys.put("layout/fragment_applicant_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_applicant);
      sKeys.put("layout/fragment_book_category_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_book_category);
      sKeys.put("layout/fragment_book_request_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_book_request);
      sKeys.put("layout/fragment_call_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_call);
      sKeys.put("layout/fragment_chart_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_chart);
      sKeys.put("layout/fragment_issued_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_issued_list);
      // The key carries the layout-v21 prefix, matching the tag string that
      // internalGetViewDataBinding0 requires for this layout.
      sKeys.put("layout-v21/fragment_lms_year_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_lms_year);
      sKeys.put("layout/fragment_page_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_page);
      sKeys.put("layout/fragment_parent_message_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_parent_message);
      sKeys.put("layout/fragment_student_profile_data_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_student_profile_data);
      sKeys.put("layout/fragment_teachers_new_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.fragment_teachers_new);
      sKeys.put("layout/hrm_listing_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.hrm_listing);
      sKeys.put("layout/journal_for_student_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.journal_for_student);
      sKeys.put("layout/leave_list_item_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.leave_list_item);
      sKeys.put("layout/list_group_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.list_group);
      sKeys.put("layout/list_item_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.list_item);
      sKeys.put("layout/news_list_item_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.news_list_item);
      sKeys.put("layout/parent_reply_layout_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.parent_reply_layout);
      sKeys.put("layout/row_class_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.row_class_list);
      sKeys.put("layout/row_classgroup_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.row_classgroup_list);
      sKeys.put("layout/school_profile_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.school_profile);
      sKeys.put("layout/school_profile_attendacne_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.school_profile_attendacne);
      // This is the second layout-v21 key. Like the one above, it agrees with the tag string
      // checked in its switch case.
      sKeys.put("layout-v21/school_profile_digital_summary_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.school_profile_digital_summary);
      sKeys.put("layout/show_student_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.show_student_list);
      sKeys.put("layout/t_class_listing_timetable_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.t_class_listing_timetable);
      sKeys.put("layout/t_new_activity_class_timetable_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.t_new_activity_class_timetable);
      sKeys.put("layout/teacher_class_list_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.teacher_class_list);
      sKeys.put("layout/teacher_class_list_principal_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.teacher_class_list_principal);
      // This is the last of the 51 entries, matching internal number 51, which
      // internalGetViewDataBinding1 handles.
      sKeys.put("layout/visitors_list_item_0", com.garnedor.intellinectsschool.intellitestschool.R.layout.visitors_list_item);
    }
  }
}
