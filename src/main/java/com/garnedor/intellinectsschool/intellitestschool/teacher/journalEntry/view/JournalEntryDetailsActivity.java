/*
 * Shows one inbox item (title, sender, date, description and attachments) from the values in its
 * launch intent, then loads extra sections that depend on the item kind and on the kind of
 * signed-in user. onCreate reads the token, school code, academic year and role from shared
 * preferences, then hands the extras to setDataFromActivity, which fills the header and picks the
 * follow-up loads: getSMSDetails for group "sms" items, getHMCdetailsNewAPI for employees, and
 * getHMCReply through checkInternetAndLoadData. Attachment rows open a local copy or fetch one
 * with DownloadFile. All loads read the id, role, user id and item-kind fields set beforehand.
 */
package com.garnedor.intellinectsschool.intellitestschool.teacher.journalEntry.view;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.Network;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.HMCDetailsAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.ReplayListAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.SMSDetailsAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HMCClassDetailsModel;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend;
import com.garnedor.intellinectsschool.intellitestschool.inbox.roomDb.SMSDetailsModelOffline;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.ParentReplyActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.view.ReplyListActivity;
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions;
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler;
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppDatabaseRoom;
import com.garnedor.intellinectsschool.intellitestschool.utils.room.AppExecutors;
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One screen instance handles one item: the text fields and ids below are filled once, in onCreate
 * and setDataFromActivity, and the network callbacks, click listeners and DownloadFile all read
 * them later without receiving them as parameters. Any new load must therefore start after
 * setDataFromActivity has set str_id, login_type and str_grouptype.
 */
public class JournalEntryDetailsActivity extends AppCompatActivity {
    private static final String TAG = "TAG";
    TextView tvDescription, tv_id, tv_student, tv_classname, tv_first_latter, tv_teachername, tv_msgreciver, tv_date, tv_title, tv_header, tv_grouptype;
    SMSDetailsAdapter mAdapter;
    HMCDetailsAdapter mAdapter1;
    RecyclerView recyclerview_smsdetail, recyclerview_hmcdetail;
    LinearLayout HMCDetail_layout, smsDetail_layout, attachment_layout;
    JSONObject form_data = new JSONObject();
    /**
     * Three fixed colours that getHMCReply hands out to reply rows in turn, with count as the
     * position in this array.
     */
    int back_color[] = {Color.parseColor("#f6bf26"), Color.parseColor("#ba68c8"), Color.parseColor("#5e97f6")};
    /**
     * Index into back_color for the next reply row. It is never reset between loads, so a second
     * reply load continues the colour cycle from where the first one stopped instead of starting
     * again at the first colour.
     */
    int count = 0;
    /**
     * Most of these are copied from the intent extras in setDataFromActivity. loginType is the
     * user kind from shared preferences and defaults to "", which matches neither the employee nor
     * the parent branch in onCreate. intellinectIdTemp keys the cached rows and the reply
     * requests.
     */
    String str_date, loginType = "", str_from, title, str_discription, str_id, str_className, str_first_letter, str_first_letter_backcolor, str_attachments, str_grouptype, intellinectIdTemp = "", sent_by;
    SharedPreferences sharedPreferences;
    CheckBox checkbox_principal;
    String authToken, academic_years, school_codes;
    /**
     * Cached rows for the current message, read on a disk thread in getOfflineData and then shown
     * on the UI thread. getSMSDetails clears it once network rows arrive.
     */
    ArrayList<SMSDetailsModelOffline.DataSMS> smsRoomList = new ArrayList<>();
    // Set once the network's SMS details have answered; the cached rows then no longer apply.
    boolean smsFromNetwork = false;
    AppDatabaseRoom appDatabaseRoom;
    SMSDetailsModelOffline.DataSMS smsDetailsModel1 = null;
    /**
     * login_type is the item kind (for example "sms", "homework" or "message") taken from the
     * CommonConstant.HMC_TYPE extra. It is distinct from loginType, the user kind. login_type also
     * names the subfolder that attachments are saved in and looked up from.
     */
    private String login_type, receiver_group_type;
    private String str_message_type;
    ReplayListAdapter replayListAdapter;
    List<SMSDetailsModelOffline.DataSMS> arraylistSubApi = new ArrayList<>();
    String str_role, composeFlag = "";
    Button btnSendReply;
    /**
     * Passed unchanged to ParentReplyActivity and ReplyListActivity; "" when the extra is absent.
     */
    String str_lastmessageid;
    ProgressBar progressBar;
    TextView tvError, tvMore, txtParentReply;
    InboxViewModel inboxViewModel;
    List<HCMReplyList.List1> hmcReplayList = new ArrayList<>();
    RecyclerView parentMessageRecycler;
    /**
     * Tags the ParentReplyActivity launch so that onActivityResult can recognise its answer and
     * reload the replies.
     */
    Integer REQUEST_CODE = 37701;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init_views must run after this, because findViewById can only find views once this
        // layout is set.
        setContentView(R.layout.hmcs_details_layout);

        // Views are bound before the role branch below, because that branch writes into
        // txtParentReply.
        init_views();
        // The token, academic year and school code read here are sent with every request and are
        // part of the Room cache key, so they must be read before setDataFromActivity starts any
        // load.
        sharedPreferences = getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE);
        authToken = sharedPreferences.getString(CommonConstant.TOKEN, "");
        academic_years = sharedPreferences.getString(CommonConstant.ACADEMIC_YEAR, "");
        school_codes = sharedPreferences.getString(CommonConstant.SCHOOL_CODE, "");
        loginType = sharedPreferences.getString("loginType", "");

        // Needed before setDataFromActivity, because getSMSDetails reaches getOfflineData, which
        // queries this database.
        appDatabaseRoom = AppDatabaseRoom.getInstance(getApplicationContext());
        inboxViewModel = new ViewModelProvider(this).get(InboxViewModel.class);


        progressBar = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.progressBar);
        tvError = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tvError);

        btnSendReply = findViewById(R.id.btnSendReply);
        tvMore = findViewById(R.id.tvMore);

        // Sets the role and user id that the reply requests and the cache rely on. Employees never
        // get the send button here and may get "more"; parents get the send button and never get
        // "more". For any other loginType, str_role stays null and intellinectIdTemp stays "".
        if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
            SharedPreferences sharedpreferences = getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE);
            btnSendReply.setVisibility(View.GONE);

            str_role = sharedPreferences.getString(CommonConstant.EMPLPYEE_ROLE, "");
            intellinectIdTemp = sharedpreferences.getString(CommonConstant.EMPLPYEE_GARNEDOR_ID, "").toString();
            txtParentReply.setText("Parent's Reply");
        } else if (loginType.equalsIgnoreCase(CommonConstant.PARENT)) {
            btnSendReply.setVisibility(View.VISIBLE);
            str_role = sharedPreferences.getString(CommonConstant.PARENT_ROLE, "");
            // Unlike the employee branch, the default here is null, so a parent with no stored id
            // sends and caches a null user id.
            intellinectIdTemp = sharedPreferences.getString("intellinectId", null);
            txtParentReply.setText("Your Reply");
            tvMore.setVisibility(View.GONE);
        }
        // A "result" extra sends the bundle to setDataFromNotification, where a JSONException is
        // only logged. Every other bundle goes to setDataFromActivity. With no extras at all, the
        // screen keeps its layout defaults and no data is loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("result", null) != null) {
                try {
                    setDataFromNotification(extras);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                setDataFromActivity(extras);
            }
        }

        // The reply screen is started for a result. When it answers RESULT_OK with "ADDED",
        // onActivityResult reloads the reply list. title, str_message_type and str_id are read at
        // click time, so they hold whatever setDataFromActivity stored.
        btnSendReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JournalEntryDetailsActivity.this, ParentReplyActivity.class);
                intent.putExtra("TITLE", title);
                intent.putExtra("TYPE", str_message_type);
                intent.putExtra("ID", str_id);
                intent.putExtra("INTELLID", intellinectIdTemp);
                intent.putExtra("ROLE", str_role);
                intent.putExtra("lastmessageid", str_lastmessageid);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Opens the full reply list for this item. The button is only made visible by getHMCReply
        // when more than three replies came back.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JournalEntryDetailsActivity.this, ReplyListActivity.class);
                intent.putExtra("ID", str_id);
                intent.putExtra("INTELLID", intellinectIdTemp);
                intent.putExtra("ROLE", str_role);
                intent.putExtra("lastmessageid", str_lastmessageid);
                startActivity(intent);
            }
        });
    }

    /*   API INTITALIZATION    */

    void subApiInitialization() {
        // Installs an empty adapter so the list has one before the cache or the network answers.
        // Both of those later replace arraylistSubApi with a new list and attach a new adapter,
        // rather than filling this list.
        arraylistSubApi = new ArrayList<>();
        recyclerview_smsdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new SMSDetailsAdapter(arraylistSubApi, getApplicationContext(), CommonConstant.SMS);
        recyclerview_smsdetail.setAdapter(mAdapter);
    }

    /*==============================================================   Offline Data     Start   =========================================================*/

    private void getOfflineData(Integer id) {
        // The Room query runs on the disk executor, and the result is posted back to the UI thread
        // before any view is touched. A non-empty result fills the list and the principal
        // checkbox; an empty one hides the section.
        smsRoomList = new ArrayList<>();
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                smsRoomList = (ArrayList<SMSDetailsModelOffline.DataSMS>) appDatabaseRoom.smsDetailDao1().getAll(school_codes, intellinectIdTemp, id, academic_years);
                JournalEntryDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // getSMSDetails starts this cache read and the network request together.
                        // If the network has already answered with 200, its rows are newer than
                        // the cache, so the cache result is dropped. If the cache answers first,
                        // its rows are shown and later replaced.
                        if (smsFromNetwork) {
                            return;
                        }
                        if (smsRoomList.size() > 0) {
                            // Empties the list the current adapter holds before the field is
                            // pointed at the cached rows.
                            arraylistSubApi.clear();
                            arraylistSubApi = smsRoomList;
                            recyclerview_smsdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            mAdapter = new SMSDetailsAdapter(arraylistSubApi, getApplicationContext(), CommonConstant.SMS);
                            recyclerview_smsdetail.setAdapter(mAdapter);

                            // The flag is taken from the first cached row only. getSMSDetails
                            // stamps every row of one message with the same principal value, so
                            // any row would give the same answer. String.valueOf lets a Boolean, a
                            // String or null be compared; null gives "null" and leaves the box
                            // unchecked.
                            if (String.valueOf(smsRoomList.get(0).getPrincipal_new()).equals("true")) {
                                checkbox_principal.setChecked(true);
                            } else {
                                checkbox_principal.setChecked(false);
                            }
                            mAdapter.notifyDataSetChanged();
                            smsDetail_layout.setVisibility(View.VISIBLE);
                        } else {
                            smsDetail_layout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    public void init_views() {
        // Only binds views from hmcs_details_layout; nothing is shown or filled here, so it has to
        // run after setContentView.
        attachment_layout = findViewById(R.id.attachment_layout);
        HMCDetail_layout = findViewById(R.id.HMCDetail_layout);
        tv_student = findViewById(R.id.tv_student);
        smsDetail_layout = findViewById(R.id.smsDetail_layout);

        parentMessageRecycler = findViewById(R.id.parentMessageRecycler);

        recyclerview_smsdetail = findViewById(R.id.recyclerview_smsdetail);
        recyclerview_hmcdetail = findViewById(R.id.recyclerview_hmcdetail);
        tv_msgreciver = findViewById(R.id.tv_msgreciver);
        checkbox_principal = findViewById(R.id.checkbox_principal);
        tv_id = findViewById(R.id.tv_id);
        tv_teachername = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tv_teachername);
        tv_header = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text);
        tv_date = findViewById(R.id.tv_date);
        tv_title = findViewById(R.id.tv_title);
        tv_grouptype = findViewById(R.id.tv_grouptype);
        tvDescription = findViewById(R.id.tvDescription);
        tv_first_latter = findViewById(R.id.txt_sender_latter);
        txtParentReply = findViewById(R.id.txtParentReply);
    }

    /*====================================================   Activity data    ================================================================*/
    private void setDataFromActivity(Bundle extras) {

        // setDataFromActivity copies every extra into fields, fills the header, formats the date,
        // and then branches on login_type. "sms" items show the message type and may load details;
        // all other items show HTML text and may load class details and replies. Attachments are
        // built last for every kind. login_type defaults to "", which takes the non-"sms" path.
        login_type = extras.getString(CommonConstant.HMC_TYPE, "");
        String header = extras.getString("header", null);
        title = extras.getString("title", null);
        str_message_type = extras.getString("message_type", null);
        receiver_group_type = extras.getString("receiver_group_type", null);
        str_lastmessageid = extras.getString("lastmessageid", "");
        // The id arrives as an int extra; a missing one becomes "0", and that value is then sent
        // with every request and used as the cache key.
        str_id = String.valueOf(extras.getInt("id", 0));
        str_date = extras.getString("date", null);
        str_discription = extras.getString("details", null);
        sent_by = extras.getString("sent_by", null);
        str_from = extras.getString("FROM", null);
        str_className = extras.getString("class_name", null);
        str_first_letter = extras.getString("capital_letter", null);
        str_attachments = extras.getString("attachments", null);

        tv_header.setText(header);
        tv_first_latter.setText(str_first_letter);
        tv_title.setText(title);
        tv_teachername.setText(sent_by);

        // This first choice of reply widgets is provisional. For non-"sms" items, the compose-flag
        // check further down hides them again unless the screen came from the inbox with the flag
        // set.
        if (login_type.equals("homework") || login_type.equals("message")) {
            btnSendReply.setVisibility(View.VISIBLE);
            parentMessageRecycler.setVisibility(View.VISIBLE);
            txtParentReply.setVisibility(View.VISIBLE);
        } else {
            btnSendReply.setVisibility(View.GONE);
            parentMessageRecycler.setVisibility(View.GONE);
            txtParentReply.setVisibility(View.GONE);
        }


        if (!login_type.equals("sms")) {
            tv_grouptype.setVisibility(View.VISIBLE);
            // Lowercased so that the "individual" check in getHMCdetailsNewAPI matches whatever
            // case the sender used. A missing extra gives "", so the student label is then made
            // invisible. str_grouptype is only set on this non-"sms" path, which is also the only
            // path that calls getHMCdetailsNewAPI.
            str_grouptype = extras.getString("group_type", "").toLowerCase();
            tv_grouptype.setText("GroupType: " + str_grouptype);
        } else {
            tv_grouptype.setVisibility(View.GONE);
        }
        // Values of two characters or fewer are treated as absent. Otherwise a "yyyy-MM-dd" value
        // is rewritten as "dd MMM yyyy": a two-digit day, the short month name in the device
        // locale, then the four-digit year.
        if (str_date != null && str_date.length() > 2) {
            tv_date.setVisibility(View.VISIBLE);

            String getNotificationDate = str_date;
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            Date newDate = null;
            try {
                newDate = spf.parse(getNotificationDate);
                getNotificationDate = sdf.format(newDate);
            } catch (ParseException e) {
                // A date in another form is shown as it came.
                e.printStackTrace();
            }
            tv_date.setText(getNotificationDate);
        } else {
            tv_date.setVisibility(View.GONE);
        }
        // For "sms" items the description shows the message type rather than HTML. Only the
        // "group" type loads details; it uses the employee id and role stored in preferences,
        // whatever loginType is. Any other type hides the details section.
        if (login_type.equals("sms")) {
            tvDescription.setText(getResources().getString(R.string.str_message_type) + str_message_type);
            if (str_message_type.equals("group")) {
                tv_id.setText("Id");
                tv_msgreciver.setText(receiver_group_type);
                SharedPreferences sharedpreferences = getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE);

                String str_userid = sharedpreferences.getString(CommonConstant.EMPLPYEE_GARNEDOR_ID, "");
                String str_role1 = sharedpreferences.getString(CommonConstant.EMPLPYEE_ROLE, "");

                subApiInitialization();
                // str_message_type must be non-null here, because it is compared with "group"
                // before this call is reached.
                getSMSDetails(String.valueOf(str_id), str_message_type, str_userid, str_role1);
            } else {
                smsDetail_layout.setVisibility(View.GONE);
            }

        } else {
            smsDetail_layout.setVisibility(View.GONE);
            if (str_discription != null && str_discription.length() > 2) {
                // "&nbsp;" entities are removed before parsing, so they become nothing rather than
                // non-breaking spaces.
                str_discription = str_discription.replaceAll("&nbsp;", "");

                tvDescription.setVisibility(View.VISIBLE);
                // From Android N the flagged overload is used. Older versions only have the
                // single-argument form, which parses the same legacy way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDescription.setText(Html.fromHtml(str_discription, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvDescription.setText(Html.fromHtml(str_discription));

                }
                // The links the HTML came with are kept, and taps on them are followed.
                CommonMethods.linkify(tvDescription, Linkify.ALL);
            } else {
                tvDescription.setVisibility(View.GONE);
            }

            // HMC DETAILS CALL
            if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                getHMCdetailsNewAPI();
            }

            // This local composeFlag hides the field of the same name and defaults to "false".
            // Replies load only when FROM is "INBOX", the flag is "true" and the item is homework
            // or a message. In every other case the reply widgets and "more" are hidden,
            // overriding the earlier choice.
            String composeFlag = sharedPreferences.getString(CommonConstant.COMPOSEFLAG, "false");
            if (str_from.equals("INBOX") && composeFlag.equals("true")) {
                if (login_type.equals("homework") || login_type.equals("message")) {
                    btnSendReply.setVisibility(View.VISIBLE);
                    checkInternetAndLoadData(this);
                }
            } else {
                btnSendReply.setVisibility(View.GONE);
                parentMessageRecycler.setVisibility(View.GONE);
                tvMore.setVisibility(View.GONE);
                txtParentReply.setVisibility(View.GONE);
            }
        }
        // str_attachments is a JSON array of file URLs. The length check skips null, "" and "[]"
        // (two characters) before parsing. One row per entry is added to attachment_layout, in
        // array order.
        if (str_attachments != null && str_attachments.length() > 2) {
            attachment_layout.setVisibility(View.VISIBLE);
            try {
                JSONArray itemArray = new JSONArray(str_attachments);
                TextView[] valueTV = new TextView[itemArray.length()];
                final LinearLayout[] lp = new LinearLayout[itemArray.length()];
                for (int i = 0; i < itemArray.length(); i++) {
                    valueTV[i] = new TextView(this);
                    lp[i] = new LinearLayout(this);
                    // Each row gets its array position as its view id, so ids run from 0 upward.
                    lp[i].setId(i);
                    lp[i].setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 50, 0, 0);
                    lp[i].setLayoutParams(params);
                    // A copy of i that the click listener can capture, since the loop variable
                    // itself cannot be used inside the anonymous class.
                    int index = i;
                    String FileLink = itemArray.getString(i);
                    // The displayed name is everything after the last '/', so any query string
                    // stays in the name.
                    String file_name_text = FileLink.substring(FileLink.lastIndexOf('/') + 1, FileLink.length());
                    String ext = fileExt(FileLink);
                    // Images get a 200-pixel-high preview that Picasso loads from the URL,
                    // starting from the default attachment drawable and switching to the profile
                    // picture on error. Below the preview sits the same icon-and-name strip that
                    // other file types get.
                    if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg")) {
                        lp[i].setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_border));
                        ImageView imageView = new ImageView(this);
                        imageView.setImageResource(R.drawable.attachment_defult);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
                        imageParams.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(imageParams);
                        lp[i].addView(imageView);
                        Picasso.get().load(FileLink).error(R.drawable.default_profile_pic).into(imageView);

                        LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.home_background));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(5, 5, 5, 5);
                        linearLayout.setLayoutParams(layoutParams);

                        ImageView imageView2 = new ImageView(this);
                        imageView2.setImageResource(R.drawable.attachment_defult);
                        imageView2.setAdjustViewBounds(true);
                        LinearLayout.LayoutParams imageParams3 = new LinearLayout.LayoutParams(80, 80);
                        imageParams3.gravity = Gravity.CENTER;
                        imageView2.setLayoutParams(imageParams3);
                        linearLayout.addView(imageView2);

                        valueTV[i].setText(file_name_text);
                        valueTV[i].setTextSize(12);
                        valueTV[i].setMaxLines(2);
                        valueTV[i].setTextColor(getResources().getColor(R.color.black));
                        valueTV[i].setPadding(5, 5, 5, 5);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(10, 10, 10, 10);
                        valueTV[i].setLayoutParams(params2);
                        linearLayout.addView(valueTV[i]);
                        lp[i].addView(linearLayout);
                    } else {
                        // Non-image files get only the strip. The icon is chosen from the
                        // extension; an extension outside pdf, doc, docx, ppt, pptx, xls and xlsx
                        // leaves the icon view empty but still 80 by 80.
                        LinearLayout linearLayout = new LinearLayout(this);
                        linearLayout.setBackgroundColor(getResources().getColor(R.color.home_background));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(5, 5, 5, 5);
                        linearLayout.setLayoutParams(layoutParams);

                        ImageView imageView = new ImageView(this);
                        imageView.setAdjustViewBounds(true);
                        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(80, 80);
                        imageParams.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(imageParams);
                        if (ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("PDF")) {
                            imageView.setImageResource(R.drawable.ext_pdf);
                        } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                            imageView.setImageResource(R.drawable.ext_word);
                        } else if (ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("ppt")) {
                            imageView.setImageResource(R.drawable.ext_ppt);
                        } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                            imageView.setImageResource(R.drawable.ext_excel);
                        }
                        linearLayout.addView(imageView);

                        valueTV[i].setText(file_name_text);
                        valueTV[i].setTextSize(12);
                        valueTV[i].setMaxLines(2);
                        valueTV[i].setPadding(5, 5, 5, 5);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2.setMargins(10, 10, 10, 10);
                        valueTV[i].setLayoutParams(params2);
                        linearLayout.addView(valueTV[i]);
                        lp[i].addView(linearLayout);
                    }

                    // The local path built here is the same one DownloadFile writes to: the
                    // external files directory, then the app name, login_type and the file name.
                    // If the file exists, it is opened in a viewer app; if not, it is downloaded,
                    // and DownloadFile only shows a toast, so the user taps again to open it.
                    lp[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {

                                String FileLink = itemArray.getString(index);
                                Log.e(TAG, "file save:" + FileLink);
                                String fileName = FileLink.substring(FileLink.lastIndexOf('/') + 1, FileLink.length());
                                File file = new File(getExternalFilesDir(null).getAbsolutePath() + "/" + Constant.Companion.getAPP_NAME() + "/" + login_type + "/" + fileName);
                                Log.e(TAG, "file path hmcdetails: " + file.toString());
                                Uri uri;
                                // Before Android M a plain file Uri is used; from M on, a
                                // FileProvider content Uri under the package name plus
                                // ".provider". In both cases the Uri text ends with the file name,
                                // so fileExt can read the extension from it.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                                    uri = Uri.fromFile(file);
                                else
                                    uri = FileProvider.getUriForFile(JournalEntryDetailsActivity.this, getPackageName() + ".provider", file);

                                String path = uri.toString();
                                if (file.exists()) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The MIME type is chosen from the extension of the Uri text.
                                    // Word, PowerPoint and Excel files get the older types for
                                    // their whole family, so ".docx" also opens as
                                    // "application/msword". An unknown extension shows a toast and
                                    // stops before any intent is sent.
                                    String ext = fileExt(path);
                                    if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg")) {
                                        intent.setDataAndType(Uri.parse(path), "image/*");
                                    } else if (ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("PDF")) {
                                        intent.setDataAndType(Uri.parse(path), "application/pdf");
                                    } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                                        intent.setDataAndType(Uri.parse(path), "application/msword");
                                    } else if (ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("ppt") || path.contains(".ppt") || path.contains(".pptx")) {
                                        intent.setDataAndType(Uri.parse(path), "application/vnd.ms-powerpoint");
                                    } else if (ext.equalsIgnoreCase("xls") || ext.equals("xlsx")) {
                                        intent.setDataAndType(Uri.parse(path), "application/vnd.ms-excel");
                                    } else {
                                        Toast.makeText(JournalEntryDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // Without these grants, the viewer app could not read a
                                    // FileProvider content Uri.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(JournalEntryDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // A failed download reaches the user only as the message
                                    // DownloadFile shows, never through this listener.
                                    if (Network.isInternetAvailable(JournalEntryDetailsActivity.this)) {
                                        new DownloadFile().execute(itemArray.getString(index));
                                    } else {
                                        Toast.makeText(JournalEntryDetailsActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    attachment_layout.addView(lp[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            attachment_layout.setVisibility(View.GONE);
        }

    }

    /*====================================================   notification data    ================================================================*/
    private void setDataFromNotification(Bundle extras) throws JSONException {
    }

    private void getHMCdetailsNewAPI() {
        // With no network nothing is requested and HMCDetail_layout keeps its layout default. A
        // 200 answer shows the list only when the body is non-null, marked successful and
        // non-empty; any other 200 body leaves the section untouched. Non-200 codes go to
        // HttpErrorHandler.
        if (Network.isInternetAvailable(this)) {

            APIClient.Companion.getApiService2().getHMCClassDetails(authToken, school_codes,
                    academic_years, str_id.toString()).enqueue(new Callback<HMCClassDetailsModel>() {
                @Override
                public void onResponse(Call<HMCClassDetailsModel> call, Response<HMCClassDetailsModel> response) {
                    HMCClassDetailsModel hmcClassDetailsModel = response.body();
                    if (response.code() == 200) {
                        if (hmcClassDetailsModel != null && hmcClassDetailsModel.isSuccess() && hmcClassDetailsModel.getData().size() > 0) {
                            List<HMCClassDetailsModel.HMCClassData> hmcClassData = hmcClassDetailsModel.getData();
                            HMCDetail_layout.setVisibility(View.VISIBLE);

                            /*==============================================================   HMC     START   =========================================================*/
                            if (str_grouptype.equals("individual")) {
                                tv_student.setVisibility(View.VISIBLE);
                            } else {
                                tv_student.setVisibility(View.INVISIBLE);
                            }
                            recyclerview_hmcdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            mAdapter1 = new HMCDetailsAdapter(hmcClassData, getApplicationContext(), CommonConstant.HMC_TYPE);
                            recyclerview_hmcdetail.setAdapter(mAdapter1);
                            /*==============================================================   HMC     END   =========================================================*/
                        }
                    } else {
                        HttpErrorHandler.Companion.handleNetworkError(JournalEntryDetailsActivity.this, response.code());
                    }
                }

                @Override
                public void onFailure(Call<HMCClassDetailsModel> call, Throwable t) {
                    // The toast shows the throwable's message in upper case followed by the
                    // generic error text; a null message becomes "NULL" through String.valueOf.
                    call.cancel();
                    Toast.makeText(JournalEntryDetailsActivity.this, String.valueOf(t.getMessage()).toUpperCase() + ", " + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /*==============================================================   SMS     START   =========================================================*/
    private void getSMSDetails(String id, String message_type1, String intellinectId, String role) {

        // With a connection, the cache read and the network request both start, and smsFromNetwork
        // decides which result is kept. Without one, only the cache is used. id comes from
        // String.valueOf of an int extra, so Integer.valueOf can parse it.
        if (Network.isInternetAvailable(JournalEntryDetailsActivity.this)) {
            getOfflineData(Integer.valueOf(id));

            APIClient.Companion.getApiService2().getSMSDetails(authToken, school_codes, academic_years,
                    id, intellinectId, role).enqueue(new Callback<SMSDetailsModelOffline>() {
                @Override
                public void onResponse(Call<SMSDetailsModelOffline> call, Response<SMSDetailsModelOffline> response) {
                    // success is only passed into the offline copy built below. A non-200 answer has
                    // no body and goes to the error handler.
                    boolean success = response.body() != null && response.body().getSuccess();
                    if (response.code() == 200) {
                        // Set for every 200 answer, including ones with no rows, so a late cache
                        // read can no longer show older rows after the network has answered.
                        smsFromNetwork = true;
                        if (response != null) {
                            arraylistSubApi.clear();

                            // The principal flag comes from the response body rather than from a
                            // row, and the same value is written into every cached row below.
                            if (String.valueOf(response.body().getPrincipal()).equals("true")) {
                                checkbox_principal.setChecked(true);
                            } else {
                                checkbox_principal.setChecked(false);
                            }
                            if (response.body().getDatasms() != null) {
                                if (response.body().getDatasms().size() > 0) {
                                    AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Old cached rows for this school, user, message and
                                            // year are removed before the new rows are inserted.
                                            // The delete is queued on the disk executor before the
                                            // insert tasks.
                                            appDatabaseRoom.smsDetailDao1().deleteSmsDetails(school_codes, intellinectIdTemp, Integer.valueOf(id), academic_years);
                                        }
                                    });

                                    // Drops the cached rows held in memory, now that the network
                                    // rows have taken their place.
                                    smsRoomList.clear();
                                    arraylistSubApi = response.body().getDatasms();

                                    smsDetail_layout.setVisibility(View.VISIBLE);
                                    recyclerview_smsdetail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    SMSDetailsAdapter adapter = new SMSDetailsAdapter(arraylistSubApi, getApplicationContext(), CommonConstant.SMS);
                                    recyclerview_smsdetail.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();

                                    // Wraps the network rows in a new model object only so the
                                    // loop below can read them back from it.
                                    SMSDetailsModelOffline smsDetailsModelOffline = new SMSDetailsModelOffline(success, response.body().getDatasms());

                                    for (int i = 0; i < smsDetailsModelOffline.getDatasms().size(); i++) {
                                        // Each row is stamped with intellinectIdTemp and the
                                        // message id, two of the keys getAll and
                                        // deleteSmsDetails filter on, and with the principal
                                        // flag that getOfflineData reads back. The local name
                                        // hides the field, so each runnable captures its own row.
                                        SMSDetailsModelOffline.DataSMS smsDetailsModel1 = new SMSDetailsModelOffline.DataSMS(smsDetailsModelOffline.getDatasms().get(i).getId(),
                                                smsDetailsModelOffline.getDatasms().get(i).getSchoolCode(),
                                                smsDetailsModelOffline.getDatasms().get(i).getAcademicYear(),
                                                smsDetailsModelOffline.getDatasms().get(i).getMainSmsId(),
                                                smsDetailsModelOffline.getDatasms().get(i).getSms_sender(),
                                                smsDetailsModelOffline.getDatasms().get(i).getMessage(),
                                                smsDetailsModelOffline.getDatasms().get(i).getMessage_mobile_no(),
                                                smsDetailsModelOffline.getDatasms().get(i).getSms_status(),
                                                smsDetailsModelOffline.getDatasms().get(i).getSmsURL(),
                                                smsDetailsModelOffline.getDatasms().get(i).getResponse(),
                                                smsDetailsModelOffline.getDatasms().get(i).getDeliveryReport(),
                                                smsDetailsModelOffline.getDatasms().get(i).getTotal_count(),
                                                smsDetailsModelOffline.getDatasms().get(i).getStudent_id(),
                                                smsDetailsModelOffline.getDatasms().get(i).getTeacher_id(),
                                                smsDetailsModelOffline.getDatasms().get(i).getOthers(),
                                                smsDetailsModelOffline.getDatasms().get(i).getMessage_type(),
                                                smsDetailsModelOffline.getDatasms().get(i).getReceiver_group_type(),
                                                smsDetailsModelOffline.getDatasms().get(i).getCreated_at(),
                                                smsDetailsModelOffline.getDatasms().get(i).getUpdated_at(),
                                                smsDetailsModelOffline.getDatasms().get(i).getIp_addr(),
                                                smsDetailsModelOffline.getDatasms().get(i).getSenderName(),
                                                smsDetailsModelOffline.getDatasms().get(i).getReceiverMobileNo(),
                                                smsDetailsModelOffline.getDatasms().get(i).getReceiverName(),
                                                intellinectIdTemp,
                                                Integer.valueOf(id), response.body().getPrincipal());
                                        // Each row is inserted in its own task on the disk
                                        // executor, queued after the delete above.
                                        AppExecutors.getInstance().diskIO().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                appDatabaseRoom.smsDetailDao1().insert(smsDetailsModel1);
                                            }
                                        });
                                    }
                                } else {
                                    // A 200 answer with an empty row list hides the section. The
                                    // cache rows are not deleted in this case, so they can still
                                    // be shown the next time the screen opens offline.
                                    smsDetail_layout.setVisibility(View.GONE);
                                }
                            } else {
                                smsDetail_layout.setVisibility(View.GONE);
                            }
                        } else {
                            smsDetail_layout.setVisibility(View.GONE);
                        }
                    } else {
                        HttpErrorHandler.Companion.handleNetworkError(JournalEntryDetailsActivity.this, response.code());
                    }
                }

                @Override
                public void onFailure(Call<SMSDetailsModelOffline> call, Throwable t) {
                    call.cancel();
                    Toast.makeText(JournalEntryDetailsActivity.this, String.valueOf(t.getMessage()).toUpperCase() + ", " + getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            getOfflineData(Integer.valueOf(id));
        }
    }


    private String fileExt(String url) {
        // The query string is cut off first, then the text after the last dot is taken and trimmed
        // at any '%' or '/'. For example, "a/report.PDF?v=2" becomes "report.PDF", then "PDF",
        // then "pdf". A URL with no dot at all gives null.
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();
        }
    }

    /**
     * Renders the first page of a local PDF into a bitmap list. The scale is densityDpi / 72 in
     * integer maths: at 420 dpi that is 5, so a 612 by 792 point page becomes 3060 by 3960 pixels.
     * Any exception is printed, and the list is returned with whatever pages were added, possibly
     * none.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));


            Bitmap bitmap;
            final int pageCount = renderer.getPageCount();
            // only the first page is rendered
            for (int i = 0; i < 1; i++) {
                PdfRenderer.Page page = renderer.openPage(i);

                int bitMapWidth = page.getWidth() * (getResources().getDisplayMetrics().densityDpi / 72);
                int bitMapHeight = page.getHeight() * (getResources().getDisplayMetrics().densityDpi / 72);

                bitmap = Bitmap.createBitmap(bitMapWidth,
                        bitMapHeight,
                        Bitmap.Config.ARGB_8888);

                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

                bitmaps.add(bitmap);

                // close the page
                page.close();

            }
            // close the renderer
            renderer.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * A click handler that takes a View and goes through onBackPressed, so a back tap and the
     * system back key end the screen the same way.
     */
    public void BackToPrevious(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling, so the activity is ended either way.
        super.onBackPressed();
        finish();
    }

    /**
     * Downloads one attachment URL into the folder the click listener checks, shows progress in a
     * dialog, and reports the outcome as a toast. It runs on AsyncTask, so doInBackground is off
     * the UI thread and the other three methods run on it.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private boolean isDownloaded;
        private String fileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(JournalEntryDetailsActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            int count;
            // Declared out here so the streams can be closed, and a partial file deleted, when the
            // download fails.
            InputStream input = null;
            OutputStream output = null;
            File createFile = null;
            try {
                // The content length is read from the first connection, while the bytes come from
                // a second request made by openStream, read through an 8192-byte buffer.
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                input = new BufferedInputStream(url.openStream(), 8192);
                fileName = strings[0].substring(strings[0].lastIndexOf('/') + 1, strings[0].length());
                // This folder matches the path built in the attachment click listener, so a
                // finished download is found there on the next tap.
                File SDCardRoot = new File(getExternalFilesDir(null).getAbsolutePath(), Constant.Companion.getAPP_NAME() + "/" + login_type);
                if (!SDCardRoot.exists()) {
                    SDCardRoot.mkdirs();
                }
                createFile = new File(SDCardRoot, fileName);
                output = new FileOutputStream(createFile);
                byte data[] = new byte[1024];
                long total = 0;
                // The percentage is computed from the running total: with a length of 4096 bytes,
                // reading the first 1024 bytes gives 1024 times 100 divided by 4096, which is 25.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    String progress = "" + (int) ((total * 100) / lenghtOfFile);
                    publishProgress(progress);
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                // Tells the media scanner about the new file so other apps can find it; nothing is
                // done when the scan completes.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{createFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {

                    }
                });
                // This is the success message that onPostExecute shows as a toast.
                return "Downloaded at: " + SDCardRoot + fileName;

            } catch (Exception e) {
                // On any failure the caller gets the generic message below. A partial file is
                // deleted, or the next tap would open it instead of downloading again.
                if (createFile != null) {
                    createFile.delete();
                }
                Log.e("Error: ", e.getMessage());
            } finally {
                // closing streams on the failure path too; closing them again is harmless
                CommonMethods.closeAll(output, input);
            }

            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Turns the percentage text from publishProgress back into an int for the dialog bar.
            progressDialog.setProgress(Integer.parseInt(values[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // Runs on the UI thread once doInBackground returns, for success and for failure
            // alike.
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /*   Load Reply   */
    void getHMCReply() {
        // Both user kinds send the same three values: the item id as text, the role and the user
        // id, all set in onCreate and setDataFromActivity.
        ReplayListSend replayListSend = new ReplayListSend();
        if (loginType.equals(CommonConstant.EMPLOYEE)) {
            replayListSend.setHmcId("" + str_id);
            replayListSend.setRole(str_role);
            replayListSend.setUserId(intellinectIdTemp);
        } else {
            replayListSend.setHmcId("" + str_id);
            replayListSend.setRole(str_role);
            replayListSend.setUserId(intellinectIdTemp);
        }
        Log.d(TAG, str_id + " " + str_role + "   " + intellinectIdTemp);
        Log.d(TAG, "replayListSend: " + replayListSend);
        // Each status the view model reports is handled here. LOADING changes nothing. ERROR and
        // HTTP_ERROR write the message into tvError. SUCCESS shows the reply list or hides it,
        // depending on the user kind.
        inboxViewModel.getHmcsReplayList(replayListSend).observe(this, reusableNetworkLayerExceptions -> {
            if (reusableNetworkLayerExceptions.getStatus() == RetrofitExceptions.Status.SUCCESS) {
                if (reusableNetworkLayerExceptions.getData().getData().getList().size() > 0) {
                    if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                        btnSendReply.setVisibility(View.GONE);
                        txtParentReply.setVisibility(View.VISIBLE);
                        parentMessageRecycler.setVisibility(View.VISIBLE);
                    } else if (loginType.equalsIgnoreCase(CommonConstant.PARENT)) {
                        btnSendReply.setVisibility(View.VISIBLE);
                        txtParentReply.setVisibility(View.VISIBLE);
                        parentMessageRecycler.setVisibility(View.VISIBLE);
                    }

                    // The colour cycles through back_color by count. Starting at 0, five replies
                    // get colours 0, 1, 2, 0 and 1, and count ends at 2 (the increment after the
                    // fifth reply), so the next load begins by wrapping it back to 0.
                    for (int i = 0; i < reusableNetworkLayerExceptions.getData().getData().getList().size(); i++) {
                        if (count > 2) {
                            count = 0;
                        }
                        reusableNetworkLayerExceptions.getData().getData().getList().get(i).setBack_color(back_color[count]);
                        count++;
                    }
                    parentMessageRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    replayListAdapter = new ReplayListAdapter(reusableNetworkLayerExceptions.getData().getData().getList(), JournalEntryDetailsActivity.this, "DETAILS", parentMessageRecycler);
                    parentMessageRecycler.setAdapter(replayListAdapter);
                    replayListAdapter.notifyDataSetChanged();
                    if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                        // "More" appears only when there are more than three replies; the rule is
                        // the same for both user kinds.
                        if (reusableNetworkLayerExceptions.getData().getData().getList().size() > 3) {
                            tvMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMore.setVisibility(View.GONE);
                        }
                    } else {
                        if (reusableNetworkLayerExceptions.getData().getData().getList().size() > 3) {
                            tvMore.setVisibility(View.VISIBLE);
                        } else {
                            tvMore.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // With no replies, employees lose every reply widget, while parents keep the
                    // send button so that they can write the first reply.
                    if (loginType.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                        btnSendReply.setVisibility(View.GONE);
                        tvMore.setVisibility(View.GONE);
                        parentMessageRecycler.setVisibility(View.GONE);
                        txtParentReply.setVisibility(View.GONE);
                    } else if (loginType.equalsIgnoreCase(CommonConstant.PARENT)) {
                        btnSendReply.setVisibility(View.VISIBLE);
                        tvMore.setVisibility(View.GONE);
                        parentMessageRecycler.setVisibility(View.GONE);
                        txtParentReply.setVisibility(View.GONE);
                    }
                }
            } else if (reusableNetworkLayerExceptions.getStatus() == RetrofitExceptions.Status.LOADING) {
            } else if (reusableNetworkLayerExceptions.getStatus() == RetrofitExceptions.Status.ERROR) {
                tvError.setText(reusableNetworkLayerExceptions.getMessage());
            } else if (reusableNetworkLayerExceptions.getStatus() == RetrofitExceptions.Status.HTTP_ERROR) {
                tvError.setText(reusableNetworkLayerExceptions.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the reply screen is checked, and its "ADDED" extra must then be
        // present, since equals is called on it directly.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data.getStringExtra("ADDED").equals("ADDED")) {
                checkInternetAndLoadData(this);
            }
        }
    }

    private void checkInternetAndLoadData(Context context) {
        // Offline, the no-internet text is shown and the send button is hidden. Online, the error
        // text is hidden as soon as the reply request starts.
        if (Network.isInternetAvailable(context)) {
            getHMCReply();
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setText(getString(R.string.no_internet));
            tvError.setVisibility(View.VISIBLE);
            btnSendReply.setVisibility(View.GONE);
        }
    }


}
