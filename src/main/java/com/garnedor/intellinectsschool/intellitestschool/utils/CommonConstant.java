package com.garnedor.intellinectsschool.intellitestschool.utils;

import android.Manifest;

/**
 * Shared names: the preference keys the screens read from Constant.APP_NAME (SharedPreferenceProvider
 * stores under the same keys), the login types, and the Intent extra keys passed between screens.
 */
public class CommonConstant {
    // preference keys
    public static final String TOKEN = "token";
    public static final String ACADEMIC_YEAR = "academicYear";
    public static final String SCHOOL_CODE = "schoolCode";
    public static final String CLASS_DIV_ID = "classDivId";
    public static final String EMPLPYEE_ROLE = "employeeRole";
    public static final String EMPLPYEE_GARNEDOR_ID = "employeeGarnedorId";
    public static final String PARENT_ROLE = "parentRole";
    public static final String SPEC_ROLE = "specRole";
    public static final String COMPOSEFLAG = "composeFlag";

    // login types (preference "loginType")
    public static final String EMPLOYEE = "employee";
    public static final String PARENT = "parent";

    // inbox item type of an SMS
    public static final String SMS = "sms";

    // Intent extra keys
    public static final String HMC_TYPE = "hmcType";
    public static final String PARENTMESSAGE = "parentMessage";
    public static final String PARENTNAME = "parentName";
    public static final String PARENTDATE = "parentDate";
    public static final String PARENT_lastmessageid = "parentLastMessageId";
    public static final String CLASS_GROUP_ID = "classGroupId";
    public static final String CLASS_GROUP_NAME = "classGroupName";
    public static final String TERM_LIST = "termList";

    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final int PERMISSION_ALL = 1;
}
