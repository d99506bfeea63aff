/*
 * Shows one parent's reply to an inbox message, with its text, its attachments and the replies
 * under it, and lets the user reply to it or open the full reply list. onCreate reads the session
 * values from shared preferences. init_views then sets up the reply section by login type, and
 * setDataFromActivity fills the header and attachment rows from the launching intent's extras. The
 * reply list is then requested through the view model. Tapping an attachment opens the local copy
 * in a viewer app; if there is none yet, DownloadFile saves it to the app's external files folder,
 * where a later tap finds it.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.Network;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.TeacherReplayListAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend;
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.garnedor.intellinectsschool.intellitestschool.utils.PermissionHelper;
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The screen's state lives in fields: onCreate and setDataFromActivity fill them, and the click
 * listeners, getTeacherReplyList and onActivityResult read them later.
 */
public class ParentReplyDetailsActivity extends AppCompatActivity {

    /**
     * str_id is the message id from the "ID" extra, and str_role is the user's role, read in
     * init_views. intellinectId_parent is the replying parent's id from "ReplyBy_INTELLID", which
     * getTeacherReplyList matches against each server entry.
     */
    String str_id,str_role,intellinectId_parent;


    /**
     * intellinectIdTemp is the logged-in user's id. init_views reads it from a different
     * preference key for employees and for parents.
     */
    String str_message_type,intellinectIdTemp;
    SharedPreferences sharedPreferences;
     TextView  tv_title,tv_date,tv_header,tv_student,tvMore,txtTeacherReply;
     String title;
     String str_lastmessageid;
     String str_date,str_discription,str_attachments,str_first_letter,sent_by;
     RecyclerView teacherMessageRecycler ;

    /**
     * These come from shared preferences in onCreate and default to "" when a key is absent.
     */
    String authToken, academic_years, school_codes, login_type;
    InboxViewModel inboxViewModel;
    LinearLayout attachment_layout;
    TeacherReplayListAdapter replayListAdapter;
    Button btnSendReply;
    ProgressBar progressBar;
    TextView tvError,tv_first_latter,tv_teachername,tvDescription;
    /**
     * Tags the reply-screen request, so onActivityResult reacts to that result only.
     */
    Integer REQUEST_CODE = 37701;
    /**
     * Row colours used in rotation for the replies shown in the recycler.
     */
    int[] back_color = {Color.parseColor("#f6bf26"), Color.parseColor("#ba68c8"),Color.parseColor("#5e97f6")};
    /**
     * Index into back_color. It is reset to 0 once it passes 2, so it stays within 0..2, and it is
     * kept between loads, so the colours carry on. Example: five replies from 0 get indexes
     * 0,1,2,0,1.
     */
    int count =0;
    int count_new =0;

    /**
     * The attachments come from the intent, and arrayList_sub may later be replaced by the
     * server's list.
     */
    ArrayList<HCMReplyList.Attachment> arrayList = new ArrayList<>();
    ArrayList<HCMReplyList.SubListEntity> arrayList_sub = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_reply_details_layout);
        sharedPreferences = getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE);
        // With a missing loginType, login_type is "", which matches neither the employee nor the
        // parent branch below, so those views keep their layout defaults.
        authToken = sharedPreferences.getString(CommonConstant.TOKEN, "");
        academic_years = sharedPreferences.getString(CommonConstant.ACADEMIC_YEAR, "");
        school_codes = sharedPreferences.getString(CommonConstant.SCHOOL_CODE, "");
        login_type = sharedPreferences.getString("loginType", "");
        // Scoped to this activity, so the view model outlives rotation.
        inboxViewModel = new ViewModelProvider(this).get(InboxViewModel.class);

        // Must run after login_type is read, because init_views branches on it, and before
        // setDataFromActivity, which writes into the views found here.
        init_views();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is filled in and no reply list is requested.
        if(bundle!=null) {
            setDataFromActivity(bundle);
            checkInternetAndLoadData(this);
        }

        // Employees go to the teacher reply screen and also pass the replying parent's id; parents
        // go to the parent reply screen. Both are started for a result, so that a sent reply
        // triggers a reload in onActivityResult.
        btnSendReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if(login_type.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                    Intent i = new Intent(ParentReplyDetailsActivity.this, TeacherReplyActivity.class);
                    i.putExtra("TITLE", title);
                    i.putExtra("TYPE", str_message_type);
                    i.putExtra("ID", str_id);
                    i.putExtra("INTELLID", intellinectIdTemp);
                    i.putExtra("ROLE", str_role);
                    i.putExtra("lastmessageid", str_lastmessageid);
                    i.putExtra("ReplyBy_INTELLID", intellinectId_parent);
                    startActivityForResult(i, REQUEST_CODE);
                }else if(login_type.equalsIgnoreCase(CommonConstant.PARENT)) {
                    Intent i = new Intent(ParentReplyDetailsActivity.this, ParentReplyActivity.class);
                    i.putExtra("TITLE", title);
                    i.putExtra("TYPE", str_message_type);
                    i.putExtra("ID", str_id);
                    i.putExtra("INTELLID", intellinectIdTemp);
                    i.putExtra("ROLE", str_role);
                    i.putExtra("lastmessageid", str_lastmessageid);
                    startActivityForResult(i, REQUEST_CODE);
                }
            }
        });
        // Opens the full reply list with the same ids as the reply button but without the title
        // and type; a user of any other login type gets no action.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(login_type.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                    Intent i = new Intent(ParentReplyDetailsActivity.this, TeacherReplyListActivity.class);
                    i.putExtra("ID", str_id);
                    i.putExtra("INTELLID", intellinectIdTemp);
                    i.putExtra("ROLE", str_role);
                    i.putExtra("lastmessageid", str_lastmessageid);
                    i.putExtra("ReplyBy_INTELLID",intellinectId_parent);
                    startActivity(i);
                }else if(login_type.equalsIgnoreCase(CommonConstant.PARENT)){
                    Intent i = new Intent(ParentReplyDetailsActivity.this, ReplyListActivity.class);
                    i.putExtra("ID", str_id);
                    i.putExtra("INTELLID", intellinectIdTemp);
                    i.putExtra("ROLE", str_role);
                    i.putExtra("lastmessageid", str_lastmessageid);
                    startActivity(i);
                }

            }
        });

    }
    /**
     * Finds the views, then sets the role, the user id and the reply section per login type. For
     * parents the button and the list start hidden; getTeacherReplyList shows them again when
     * replies exist.
     */
    public void init_views()
    {
        teacherMessageRecycler = findViewById(R.id.teacherMessageRecycler);
        tvError = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tvError);
        tvMore = findViewById(R.id.tvMore);
        txtTeacherReply = findViewById(R.id.txtTeacherReply);
        progressBar = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.progressBar);
        tv_first_latter = findViewById(R.id.txt_sender_latter);
        tv_teachername = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.tv_teachername);
        tv_header = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text);
        tv_date = findViewById(R.id.tv_date);
        tv_title = findViewById(R.id.tv_title);
        tvDescription= findViewById(R.id.tvDescription);
        attachment_layout = findViewById(R.id.attachment_layout);
        tv_student = findViewById(R.id.tv_student);
        btnSendReply = findViewById(R.id.btnSendReply);
        if(login_type.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
            btnSendReply.setVisibility(View.VISIBLE);
            str_role = sharedPreferences.getString(CommonConstant.EMPLPYEE_ROLE, "");
            intellinectIdTemp = sharedPreferences.getString(CommonConstant.EMPLPYEE_GARNEDOR_ID, "");
            txtTeacherReply.setText("Your Reply");
            txtTeacherReply.setVisibility(View.VISIBLE);
            teacherMessageRecycler.setVisibility(View.VISIBLE);
        }else if(login_type.equalsIgnoreCase(CommonConstant.PARENT)) {
            btnSendReply.setVisibility(View.GONE);
            str_role = sharedPreferences.getString(CommonConstant.PARENT_ROLE, "");
            // Unlike the other values, a missing parent id defaults to null rather than "".
            intellinectIdTemp = sharedPreferences.getString("intellinectId", null);
            txtTeacherReply.setText("Teacher's Reply");
            txtTeacherReply.setVisibility(View.GONE);
            teacherMessageRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the message fields from the extras and builds the attachment rows. PARENTNAME must be
     * a non-empty string here, since substring(0, 1) needs at least one character for the sender's
     * initial.
     */
    private void setDataFromActivity(Bundle bundle)
    {

        str_discription = bundle.getString(CommonConstant.PARENTMESSAGE, null);
        sent_by = bundle.getString(CommonConstant.PARENTNAME, null);
        str_first_letter = sent_by.substring(0, 1);
        str_date = bundle.getString(CommonConstant.PARENTDATE, null);
        str_attachments = bundle.getString("attachments", null);
        title = bundle.getString("TITLE", null);
        str_id = bundle.getString("ID", null);
        intellinectId_parent = bundle.getString("ReplyBy_INTELLID", null);
        str_message_type = bundle.getString("TYPE", null);
        // Defaults to "", so the equals check in getTeacherReplyList always has a string to
        // compare.
        str_lastmessageid = bundle.getString(CommonConstant.PARENT_lastmessageid,"");

        // The attachment list sits in a nested bundle under "arrayListAttachment". If that bundle
        // is absent, the exception is caught before the assignment and the empty list from the
        // field stays; an empty list makes the log line throw, which is caught the same way.
        try {
            Intent intent = getIntent();
            arrayList = (ArrayList<HCMReplyList.Attachment>) intent.getBundleExtra("arrayListAttachment").getSerializable("arrayListAttachment");
            Log.d("MMBB", arrayList.get(0).getFilepath() + "/" + arrayList.get(0).getFile_original_name());
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // If the "arrayListSubMessages" bundle is absent, the field keeps its empty list.
        try {
            Intent intent = getIntent();
            arrayList_sub = (ArrayList<HCMReplyList.SubListEntity>) intent.getBundleExtra("arrayListSubMessages").getSerializable("arrayListSubMessages");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Fixed header text, whatever the login type.
        tv_header.setText("Parent Reply");
        tv_first_latter.setText(str_first_letter);
        tv_teachername.setText(sent_by);

        tv_date.setVisibility(View.VISIBLE);
        tv_date.setText(str_date);
        tv_date.setText(str_date);

        // Descriptions of two characters or fewer are hidden. "&nbsp;" entities are removed before
        // parsing, so they never show up as spaces.
        if (str_discription != null && str_discription.length() > 2) {
            str_discription = str_discription.replaceAll("&nbsp;", "");
            tvDescription.setVisibility(View.VISIBLE);
            // Android 7.0 (API 24) and later take the flags overload; older versions use the
            // one-argument call.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDescription.setText(Html.fromHtml(str_discription, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvDescription.setText(Html.fromHtml(str_discription));
            }
            // Runs after setText because Linkify scans the text already in the view. ALL turns web
            // addresses, emails and phone numbers into links.
            // The links the HTML came with are kept, and taps on them are followed.
            CommonMethods.linkify(tvDescription, Linkify.ALL);
        } else
            tvDescription.setVisibility(View.GONE);

        // One row per attachment is built and added to attachment_layout in list order.
        if (arrayList != null && arrayList.size()>0) {
            attachment_layout.setVisibility(View.VISIBLE);

            try {

                TextView textviews[] = new TextView[arrayList.size()];
                LinearLayout layouts[] = new LinearLayout[arrayList.size()];

                for (int i = 0; i < arrayList.size(); i++) {
                    textviews[i] = new TextView(ParentReplyDetailsActivity.this);
                    layouts[i] = new LinearLayout(ParentReplyDetailsActivity.this);
                    // Row ids run 0..n-1, matching the list index.
                    layouts[i].setId(i);
                    layouts[i].setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 50, 0, 0);
                    layouts[i].setLayoutParams(layoutParams);

                    // The full path joins the server folder and the original name, and fileName is
                    // the text after the last '/'. Example: "docs/2" with "notes.pdf" gives
                    // "notes.pdf".
                    String filePath = arrayList.get(i).getFilepath() + "/" + arrayList.get(i).getFile_original_name();
                    String fileName = filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length());
                    // fileExt gives "" for a name without '.', which gets no icon below.
                    String ext = fileExt(filePath);
                    // image attachments
                    if (ext.equalsIgnoreCase("jpg") ||
                            ext.equalsIgnoreCase("png") ||
                            ext.equalsIgnoreCase("jpeg")) {

                        // Only image rows get the rounded border and the generic attachment icon;
                        // other rows get a type icon.
                        layouts[i].setBackground(ContextCompat.getDrawable(ParentReplyDetailsActivity.this, R.drawable.rounded_corner_border));

                        LinearLayout ll_attachments = new LinearLayout(ParentReplyDetailsActivity.this);
                        ll_attachments.setBackgroundColor(getResources().getColor(R.color.home_background));
                        ll_attachments.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(5, 5, 5, 5);
                        ll_attachments.setLayoutParams(params1);

                        ImageView ivAttachment = new ImageView(ParentReplyDetailsActivity.this);
                        ivAttachment.setImageResource(R.drawable.attachment_defult);
                        ivAttachment.setAdjustViewBounds(true);
                        // Layout params take pixels, so the icon is 80x80 px whatever the screen
                        // density.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(80, 80);
                        params2.gravity = Gravity.CENTER;
                        ivAttachment.setLayoutParams(params2);

                        ll_attachments.addView(ivAttachment);
                        textviews[i].setText(fileName);
                        textviews[i].setTextSize(12);
                        textviews[i].setMaxLines(2);
                        textviews[i].setTextColor(getResources().getColor(R.color.black));
                        textviews[i].setPadding(5, 5, 5, 5);
                        LinearLayout.LayoutParams layoutParamstext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParamstext.setMargins(10, 10, 10, 10);
                        textviews[i].setLayoutParams(layoutParamstext);
                        ll_attachments.addView(textviews[i]);

                        layouts[i].addView(ll_attachments);

                    } else {

                        LinearLayout ll_attachments = new LinearLayout(ParentReplyDetailsActivity.this);
                        ll_attachments.setBackgroundColor(getResources().getColor(R.color.home_background));
                        ll_attachments.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(5, 5, 5, 5);
                        ll_attachments.setLayoutParams(params1);

                        ImageView ivAttachment = new ImageView(ParentReplyDetailsActivity.this);
                        ivAttachment.setAdjustViewBounds(true);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(80, 80);
                        params2.gravity = Gravity.CENTER;
                        ivAttachment.setLayoutParams(params2);

                        // fileExt already lower-cases the extension. A name outside these four
                        // groups leaves the icon empty, but the row still shows the name.
                        if (ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("PDF")) {
                            ivAttachment.setImageResource(R.drawable.ext_pdf);
                        } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                            ivAttachment.setImageResource(R.drawable.ext_word);
                        } else if (ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("ppt")) {
                            ivAttachment.setImageResource(R.drawable.ext_ppt);
                        } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                            ivAttachment.setImageResource(R.drawable.ext_excel);
                        }

                        ll_attachments.addView(ivAttachment);
                        textviews[i].setText(fileName);
                        textviews[i].setTextSize(12);
                        textviews[i].setMaxLines(2);
                        textviews[i].setPadding(5, 5, 5, 5);
                        LinearLayout.LayoutParams layoutParamstext = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParamstext.setMargins(10, 10, 10, 10);
                        textviews[i].setLayoutParams(layoutParamstext);
                        ll_attachments.addView(textviews[i]);
                        layouts[i].addView(ll_attachments);
                    }

                    // A final copy of i, so each listener keeps its own index.
                    final int index = i;
                    layouts[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Without storage permission this tap only asks for it; opening or
                            // downloading happens on a later tap once it is granted.
                            if (!PermissionHelper.Companion.hasPermissions(ParentReplyDetailsActivity.this, CommonConstant.PERMISSIONS_STORAGE)) {
                                ActivityCompat.requestPermissions(ParentReplyDetailsActivity.this, CommonConstant.PERMISSIONS_STORAGE, CommonConstant.PERMISSION_ALL);
                            } else {

                                String filePath = arrayList.get(index).getFilepath() + "/" + arrayList.get(index).getFile_original_name();
                                String fileName = filePath.substring(filePath.lastIndexOf('/') + 1, filePath.length());
                                // This path has to match where DownloadFile saves, namely external
                                // files/APP_NAME/login_type/fileName, or a downloaded file is
                                // never found.
                                File file = new File(getExternalFilesDir(null).getAbsolutePath() + "/" + Constant.Companion.getAPP_NAME() + "/" + login_type + "/" + fileName);
                                Uri path;
                                // On API 23 and later a content URI is built through FileProvider,
                                // whose authority must match a declared provider, or getUriForFile
                                // throws. Older versions use a plain file URI.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                    path = FileProvider.getUriForFile(ParentReplyDetailsActivity.this, getPackageName() + ".provider", file);
                                } else {
                                    path = Uri.fromFile(file);
                                }

                                String filePathuri = path.toString();

                                if (file.exists()) {

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    // The file name ends the URI, so this extension equals the one
                                    // used for the row's icon.
                                    String ext = fileExt(filePathuri);
                                    if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg")) {
                                        intent.setDataAndType(Uri.parse(filePathuri), "image/*");
                                    } else if (ext.equalsIgnoreCase("pdf") || ext.equalsIgnoreCase("PDF")) {
                                        intent.setDataAndType(Uri.parse(filePathuri), "application/pdf");
                                    } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                                        intent.setDataAndType(Uri.parse(filePathuri), "application/msword");
                                    } else if (ext.equalsIgnoreCase("pptx") || ext.equalsIgnoreCase("ppt") || filePathuri.contains(".ppt") || filePathuri.contains(".pptx")) {
                                        intent.setDataAndType(Uri.parse(filePathuri), "application/vnd.ms-powerpoint");
                                    } else if (ext.equalsIgnoreCase("xls") || ext.equals("xlsx")) {
                                        intent.setDataAndType(Uri.parse(filePathuri), "application/vnd.ms-excel");
                                    } else {
                                        Toast.makeText(ParentReplyDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // Lets the chosen viewer read the content URI, which it could
                                    // not open otherwise.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(ParentReplyDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                    }

                                } else {

                                    // Downloading needs a connection. The argument is the same
                                    // folder-and-name string used above, and when the download
                                    // finishes only a toast appears, so the user taps again to
                                    // open the file.
                                    if (Network.isInternetAvailable(ParentReplyDetailsActivity.this)) {

                                        new DownloadFile().execute(arrayList.get(index).getFilepath() + "/" + arrayList.get(index).getFile_original_name());

                                    } else {
                                        Toast.makeText(ParentReplyDetailsActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
                    attachment_layout.addView(layouts[i]);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            attachment_layout.setVisibility(View.GONE);
        }
    }

    // url = file path or whatever suitable URL you want.
    private String fileExt(String url) {
        // Returns the text after the last '.', cut at the first '%' or '/', lower-cased; anything
        // from '?' on is dropped first. Example: "files/Report.PDF?v=2" gives "pdf". A string with
        // no '.' before the '?' gives "", so that the callers' comparisons hold.
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return "";
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            // Cuts encoded characters, e.g. "a.pdf%3Fx" gives "pdf".
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            // Handles a dot earlier in the path, e.g. "site.com/file" gives "com".
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }
    /**
     * Renders only page 0, so the list holds at most one bitmap. On any failure it returns what it
     * has so far, which may be empty.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));

            Bitmap bitmap;
            final int pageCount = renderer.getPageCount();
            for (int i = 0; i < 1; i++) {
                PdfRenderer.Page page = renderer.openPage(i);

                // densityDpi / 72 is integer division, turning PDF points into pixels at a
                // whole-number scale. Example: 480 dpi gives 6, so a 612-point page is 3672 px
                // wide; 160 dpi gives 2.
                int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);


                bitmaps.add(bitmap);

                // close the page
                page.close();

            }

            // close the renderer
            renderer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmaps;
    }

    /**
     * Takes a View so it can serve as a click handler; it only runs the back handling.
     */
    public void BackToPrevious(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to the reply screen's request with RESULT_OK. That result must carry an
        // "ADDED" extra, since data and the extra are dereferenced without checks.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("ADDED");
                if (result.equals("ADDED")) {
                   checkInternetAndLoadData(this);
                }
            }
        }
    }

    /**
     * Online, it requests the reply list and hides the error text. Offline, it shows the
     * no-internet message and hides the reply button.
     */
    private void checkInternetAndLoadData(Context context) {
        if (Network.isInternetAvailable((context))) {
            getTeacherReplyList();
            tvError.setVisibility(View.GONE);
        } else {
            tvError.setText(getString(R.string.no_internet));
            tvError.setVisibility(View.VISIBLE);
            btnSendReply.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the intent's reply list with rotating colours, using the same display rules as the
     * success branch of getTeacherReplyList, and shares the count field with it.
     */
    private void getData(){
        Log.e("TAG","TAG list:"+arrayList_sub.size());
        if(arrayList_sub != null && arrayList_sub.size()>0){
            btnSendReply.setVisibility(View.VISIBLE);
            txtTeacherReply.setVisibility(View.VISIBLE);
            teacherMessageRecycler.setVisibility(View.VISIBLE);
            Log.e("TAG","TAG sub list:"+arrayList_sub.size());
            for (int i=0;i<arrayList_sub.size();i++){
                if(count>2){
                    count = 0;
                }

                arrayList_sub.get(i).setBack_color(back_color[count]);
                count++;
            }
            teacherMessageRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            replayListAdapter = new TeacherReplayListAdapter(arrayList_sub, ParentReplyDetailsActivity.this, "DETAILS", teacherMessageRecycler);
            teacherMessageRecycler.setAdapter(replayListAdapter);
            replayListAdapter.notifyDataSetChanged();
            // "More" appears only for employees with more than three replies, e.g. for 4 but not
            // for 3.
            if(login_type.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                if(arrayList_sub.size()>3) {
                    tvMore.setVisibility(View.VISIBLE);
                }else {
                    tvMore.setVisibility(View.GONE);
                }
            }else {
                tvMore.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Downloads one URL into the app folder behind a progress dialog. doInBackground returns a
     * message that onPostExecute shows as a toast.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String fileName;
        private boolean isDownloaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(ParentReplyDetailsActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            // Declared out here so the streams can be closed, and a partial file deleted, when the
            // download fails.
            InputStream input = null;
            OutputStream output = null;
            File file = null;
            try {
                // Only the first argument is used; it is the full file URL.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The length is -1 when the server sends none; the percentage below divides by
                // this value.
                int lengthOfFile = connection.getContentLength();

                // url.openStream opens a second connection; the first one above only supplies the
                // length.
                input = new BufferedInputStream(url.openStream(), 8192);

                // Uses the same after-last-'/' rule as the tap handler, so the saved name matches
                // the path that handler checks.
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());

                // The same folder the tap handler looks in; mkdirs creates any missing parents.
                File folder = new File(getExternalFilesDir(null).getAbsolutePath(), Constant.Companion.getAPP_NAME() + "/" + login_type);

                if (!folder.exists()) {
                    folder.mkdirs();
                }
                file = new File(folder, fileName);

                output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress goes out as a percentage string. Example: 2048 of 8192 bytes gives
                    // "25".
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();

                output.close();
                input.close();
                // Tells the media scanner about the new file; the callback does nothing.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

                // Shown to the user as the toast text.
                return "Downloaded at: " + folder + "/" + fileName;
            } catch (Exception e) {
                // A partial file would be opened on the next tap instead of downloading again.
                if (file != null) {
                    file.delete();
                }
                Log.e("Error: ", e.getMessage());
            } finally {
                // closing streams on the failure path too; closing them again is harmless
                CommonMethods.closeAll(output, input);
            }

            // Reached only after an exception in the try block.
            return "Something went wrong";
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Parses the percentage back to an int; the dialog's default maximum is 100.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // A rotated or closed screen has lost the dialog's window; dismissing it then throws.
            if (!isFinishing() && !isDestroyed()) {
                progressDialog.dismiss();
            }
            // The application context keeps the toast showable even after the activity is gone.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the request from the message id, the role and the user id; both branches set the same
     * three fields. The result is observed against this activity's lifecycle, so updates stop when
     * it is destroyed.
     */
    void getTeacherReplyList() {
        ReplayListSend sendRequest = new ReplayListSend();


        if(login_type.equals(CommonConstant.EMPLOYEE)) {
            // String concatenation turns a null id into the text "null".
            sendRequest.setHmcId("" + str_id);
            sendRequest.setRole(str_role);
            sendRequest.setUserId(intellinectIdTemp);
        }
        else
        {
            sendRequest.setHmcId(""+str_id);
            sendRequest.setRole(str_role);
            sendRequest.setUserId(intellinectIdTemp);
        }
        Log.d("TAG",str_id+" "+str_role+"   "+ intellinectIdTemp);

        inboxViewModel.getHmcsReplayList(sendRequest).observe(this, result -> {
            // LOADING changes nothing. ERROR and HTTP_ERROR only set the message text; its
            // visibility stays as checkInternetAndLoadData left it.
            switch (result.getStatus()) {
                case SUCCESS:
                        // For each server entry j and each sub-entry index i, an entry that
                        // matches both the parent's id and this lastmessageid replaces
                        // arrayList_sub, and its i-th item gets the next colour. So every item of
                        // the matching entry is coloured in order; e.g. three items from count 0
                        // get colours 0,1,2.
                        for (int j=0;j<result.getData().getData().getList().size();j++){
                            for (int i=0;i<result.getData().getData().getList().get(j).getSublistEntity().size();i++) {
                                // Only the reply this screen shows (its lastmessageid) is used, not
                                // every reply of the same parent; if none match, the intent's list stays.
                                if(result.getData().getData().getList().get(j).getReplyBy().equals(intellinectId_parent) && result.getData().getData().getList().get(j).getLastmessageid().equals(str_lastmessageid)) {
                                    arrayList_sub = result.getData().getData().getList().get(j).getSublistEntity();
                                    if(count>2){
                                        count = 0;
                                    }

                                    arrayList_sub.get(i).setBack_color(back_color[count]);
                                    count++;
                                }
                            }
                        }
                    // the server's list decides, so the first reply under this one shows too
                    if(arrayList_sub != null && arrayList_sub.size()>0){
                        btnSendReply.setVisibility(View.VISIBLE);
                        txtTeacherReply.setVisibility(View.VISIBLE);
                        teacherMessageRecycler.setVisibility(View.VISIBLE);

                        Log.e("TAG","list size:"+arrayList_sub.size());
                        teacherMessageRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        replayListAdapter = new TeacherReplayListAdapter(arrayList_sub, ParentReplyDetailsActivity.this, "DETAILS", teacherMessageRecycler);
                        teacherMessageRecycler.setAdapter(replayListAdapter);
                        replayListAdapter.notifyDataSetChanged();
                        // Same rule as in getData: only employees with more than three replies see
                        // "More".
                        if(login_type.equalsIgnoreCase(CommonConstant.EMPLOYEE)) {
                            if(arrayList_sub.size()>3) {
                                tvMore.setVisibility(View.VISIBLE);
                            }else {
                                tvMore.setVisibility(View.GONE);
                            }
                        }else {
                            tvMore.setVisibility(View.GONE);
                        }

                    }
                    // The rows shown are those of the matching entry, or the intent's list when
                    // nothing matched.
                    break;
                case LOADING:
                    break;
                case ERROR:
                    tvError.setText(result.getMessage());
                    break;
                case HTTP_ERROR:
                    tvError.setText(result.getMessage());
                    break;
            }

        });

    }
}
