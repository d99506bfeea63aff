/*
 * Shows one reply from an inbox thread: the sender's name and initial, the date, an HTML message
 * body, and one tappable row per attachment, all taken from the launching Intent's extras.
 * onCreate reads session values from shared preferences and binds the views in init_views. Only
 * when extras are present does it pass the bundle to setDataFromActivity, which fills the views
 * and builds the attachment rows. Tapping a row needs storage permission. With it, a copy already
 * saved under the app's external files folder is opened through an ACTION_VIEW Intent; otherwise
 * DownloadFile fetches the file into that same folder so a later tap can open it. The folder path,
 * built from the app name and login_type, has to be identical in the click handler and in
 * DownloadFile.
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

import com.garnedor.intellinectsschool.intellitestschool.Constant;
import com.garnedor.intellinectsschool.intellitestschool.Network;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.garnedor.intellinectsschool.intellitestschool.utils.PermissionHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Views, string extras and the two deserialized lists are kept in fields so that the click
 * listeners created in setDataFromActivity can still read arrayList by index after that method has
 * returned.
 */
public class TeacherReplyDetailsActivity extends AppCompatActivity {

    TextView tv_date , tv_title , tvDescription  , tv_teachername ,tv_header ,tv_first_latter, tvError , tv_student;
    ProgressBar progressBar;
    LinearLayout attachment_layout;


    /**
     * Session values are read once in onCreate, and each falls back to an empty string when its
     * key is absent. login_type also becomes a folder name in the local attachment path, so an
     * empty value leaves that path segment empty.
     */
    String  authToken , academic_years,login_type , school_codes ;

    SharedPreferences sharedPreferences;

    InboxViewModel inboxViewModel;


    String str_discription ;
    String str_date ;
    String str_attachments ;
    String str_first_letter ;
    String sent_by ;


    int[] back_color = {Color.parseColor("#f6bf26"),
            Color.parseColor("#ba68c8"),
            Color.parseColor("#5e97f6")};



    /**
     * Starts as an empty list and is replaced by the list deserialized from the Intent. Later code
     * therefore meets either this empty list, when the nested bundle is missing, or null, when the
     * bundle lacks the serializable.
     */
    ArrayList<HCMReplyList.Attachment> arrayList = new ArrayList<>();
    /**
     * Sub-messages of the reply, filled from the Intent in the same way as arrayList but in a
     * separate try block.
     */
    ArrayList<HCMReplyList.SubListEntity> arrayList_sub = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teacher_reply_details_layout);

        sharedPreferences = getSharedPreferences(Constant.Companion.getAPP_NAME(), Context.MODE_PRIVATE);


        authToken  = sharedPreferences.getString(CommonConstant.TOKEN,"");
        academic_years  = sharedPreferences.getString(CommonConstant.ACADEMIC_YEAR,"");
        school_codes  = sharedPreferences.getString(CommonConstant.SCHOOL_CODE,"");
        login_type   = sharedPreferences.getString("loginType","");


        // ViewModelProvider scopes the InboxViewModel to this activity, so the same instance is
        // returned after a configuration change such as rotation.
        inboxViewModel= new ViewModelProvider(this).get(InboxViewModel.class);

        // init views
        init_views();


        // Without extras nothing is filled in, and the layout keeps whatever its XML defines.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // get data via the key
            setDataFromActivity(bundle);
        }


    }



    /**
     * Looks up the views the rest of the class writes to. It must run after setContentView and
     * before setDataFromActivity, or the fields would still be null when they are used.
     */
    public void init_views(){

        tvError = findViewById(R.id.tvError);
        progressBar = findViewById(R.id.progressBar);


        tv_first_latter = findViewById(R.id.txt_sender_latter);
        tv_teachername = findViewById(R.id.tv_teachername);
        tv_header = findViewById(R.id.header_text);
        tv_date = findViewById(R.id.tv_date);
        tv_title = findViewById(R.id.tv_title);
        tvDescription = findViewById(R.id.tvDescription);

        attachment_layout = findViewById(R.id.attachment_layout);
        tv_student = findViewById(R.id.tv_student);




    }


    /**
     * Reads the reply's fields from the bundle and restores both lists from nested bundles on the
     * launching Intent. It then fills the header, sender, date and description views and appends
     * one clickable row per attachment to attachment_layout.
     */
    private void setDataFromActivity(Bundle bundle) {

        str_discription = bundle.getString(CommonConstant.PARENTMESSAGE,null);
        sent_by = bundle.getString(CommonConstant.PARENTNAME,null);
        // The avatar letter is the first character of the sender name, e.g. "Teacher" gives "T".
        str_first_letter = sent_by.substring(0,1);
        str_date = bundle.getString(CommonConstant.PARENTDATE,null);
        str_attachments = bundle.getString("attachments",null);


        // Each list is stored inside a Bundle under the same key as the serializable it holds. If
        // that Bundle is missing, b.getSerializable throws, the exception is printed, and
        // arrayList keeps its earlier value.
        try {
            Intent i = getIntent();
            Bundle b = new Bundle();
            b= i.getBundleExtra("arrayListAttachment");
            arrayList = (ArrayList<HCMReplyList.Attachment>) b.getSerializable("arrayListAttachment");


            // With an empty list this line throws after arrayList has already been assigned. The
            // catch prints it, and the rest of the method goes on with that empty list.
            Log.d("MMBB",arrayList.get(0).getFilepath()+"/"+arrayList.get(0).getFile_original_name());

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Kept separate from the attachment block, so a failure while reading one list does not
        // prevent reading the other.
        try {
            Intent i = getIntent();
            Bundle b = new Bundle();
            b= i.getBundleExtra("arrayListSubMessages");
            arrayList_sub = (ArrayList<HCMReplyList.SubListEntity>) b.getSerializable("arrayListSubMessages");

        } catch (Exception e) {
            e.printStackTrace();
        }


        tv_header.setText("Reply List");


        tv_first_latter.setText(str_first_letter);
        tv_teachername.setText(sent_by);
        tv_date.setVisibility(View.VISIBLE);
        tv_date.setText(str_date);

        tv_date.setText(str_date);


        // check for data in html tags
        if(str_discription!=null && str_discription.length()>2){
            // A body of two characters or fewer counts as empty and the view is hidden. Otherwise
            // "&nbsp;" entities are removed before parsing, e.g. "Hi&nbsp;there" becomes
            // "Hithere".
            str_discription = str_discription.replaceAll("&nbsp;", "");
            tvDescription.setVisibility(View.VISIBLE);
            // FROM_HTML_MODE_LEGACY on API 24 and later matches the behaviour of the one-argument
            // fromHtml that older releases use in the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvDescription.setText(Html.fromHtml(str_discription, Html.FROM_HTML_MODE_LEGACY));
            }
            else {
                tvDescription.setText(Html.fromHtml(str_discription));

            }
            // Linkify scans the text already set on the view, so it has to run after setText.
            // The links the HTML came with are kept, and taps on them are followed.
            CommonMethods.linkify(tvDescription, Linkify.ALL);
        }else{
            tvDescription.setVisibility(View.GONE);

        }


        // The null check covers a serializable that was absent inside its bundle; a missing bundle
        // leaves the initial empty list, which the size check catches.
        if(arrayList!=null && arrayList.size()>0) {
            attachment_layout.setVisibility(View.VISIBLE);

            // An exception while building rows stops the loop, but the rows already added to
            // attachment_layout stay on screen.
            try{
                // One name view and one row are created per attachment, and each row's id is set
                // to its index i.
                TextView[] tvGenericName = new TextView[arrayList.size()];
                final LinearLayout[] layout = new LinearLayout[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    tvGenericName[i] = new TextView(this);
                    layout[i] = new LinearLayout(this);
                    layout[i].setId(i);
                    layout[i].setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.setMargins(0, 50, 0, 0);
                    layout[i].setLayoutParams(param);

                    // The full URL is the stored path joined to the original name. The displayed
                    // name is the text after the last slash, e.g. ".../uploads" and "notes.pdf"
                    // give "notes.pdf".
                    final String uri = arrayList.get(i).getFilepath() + "/" + arrayList.get(i).getFile_original_name();
                    final String fileName = uri.substring(uri.lastIndexOf('/') + 1, uri.length());
                    String extStr = fileExt(uri);

                    // Images get a bordered row showing the generic attachment icon rather than a
                    // preview of the picture.
                    if (extStr.equalsIgnoreCase("jpg")
                            || extStr.equalsIgnoreCase("png")
                            || extStr.equalsIgnoreCase("jpeg")) {
                        layout[i].setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corner_border));
                        LinearLayout innerLayout = new LinearLayout(this);
                        innerLayout.setBackgroundColor(getResources().getColor(R.color.home_background));
                        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        param1.setMargins(5, 5, 5, 5);
                        innerLayout.setLayoutParams(param1);

                        ImageView ivAttachment = new ImageView(this);
                        ivAttachment.setImageResource(R.drawable.attachment_defult);
                        ivAttachment.setAdjustViewBounds(true);
                        // LayoutParams takes raw pixels, so the icon is 80 by 80 pixels whatever
                        // the screen density.
                        LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(80, 80);
                        params12.gravity = Gravity.CENTER;
                        ivAttachment.setLayoutParams(params12);

                        innerLayout.addView(ivAttachment);

                        tvGenericName[i].setText(fileName);
                        tvGenericName[i].setTextSize(12);
                        tvGenericName[i].setMaxLines(2);
                        tvGenericName[i].setTextColor(getResources().getColor(R.color.black));
                        tvGenericName[i].setPadding(5, 5, 5, 5);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 10, 10, 10);
                        tvGenericName[i].setLayoutParams(layoutParams);
                        innerLayout.addView(tvGenericName[i]);
                        layout[i].addView(innerLayout);
                    } else {
                        // Non-image rows have no border. Their icon is chosen by extension below,
                        // and an extension other than pdf, Word, PowerPoint or Excel leaves the
                        // ImageView with no image.
                        LinearLayout innerLayout = new LinearLayout(this);
                        innerLayout.setBackgroundColor(getResources().getColor(R.color.home_background));
                        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        param1.setMargins(5, 5, 5, 5);
                        innerLayout.setLayoutParams(param1);

                        ImageView ivAttachment = new ImageView(this);

                        ivAttachment.setAdjustViewBounds(true);
                        LinearLayout.LayoutParams params12  = new LinearLayout.LayoutParams(80, 80);
                        params12.gravity = Gravity.CENTER;
                        ivAttachment.setLayoutParams(params12);

                        if (extStr.equalsIgnoreCase("pdf") || extStr.equalsIgnoreCase("PDF")) {
                            ivAttachment.setImageResource(R.drawable.ext_pdf);
                        } else if (extStr.equalsIgnoreCase("doc")
                                || extStr.equalsIgnoreCase("docx") ) {
                            ivAttachment.setImageResource(R.drawable.ext_word);

                        } else if (extStr.equalsIgnoreCase("pptx")
                                || extStr.equalsIgnoreCase("ppt")) {

                            ivAttachment.setImageResource(R.drawable.ext_ppt);
                        } else if (extStr.equalsIgnoreCase("xls")
                                || extStr.equalsIgnoreCase("xlsx")) {
                            ivAttachment.setImageResource(R.drawable.ext_excel);
                        }

                        innerLayout.addView(ivAttachment);

                        tvGenericName[i].setText(fileName);
                        tvGenericName[i].setTextSize(12);
                        tvGenericName[i].setMaxLines(2);
                        tvGenericName[i].setPadding(5, 5, 5, 5);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(10, 10, 10, 10);
                        tvGenericName[i].setLayoutParams(layoutParams);
                        innerLayout.addView(tvGenericName[i]);
                        layout[i].addView(innerLayout);
                    }


                    // Copies i into a final local so that the listener keeps this row's index
                    // rather than the loop counter.
                    final  int index = i;
                    layout[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without storage permission a tap only requests it and does nothing
                            // else, so the user has to tap again after granting.
                            if (!PermissionHelper.Companion.hasPermissions(TeacherReplyDetailsActivity.this, CommonConstant.PERMISSIONS_STORAGE)) {
                                    ActivityCompat.requestPermissions(TeacherReplyDetailsActivity.this, CommonConstant.PERMISSIONS_STORAGE, CommonConstant.PERMISSION_ALL);
                            }

                            else{

                                final String fileUri= arrayList.get(index).getFilepath() + "/" + arrayList.get(index).getFile_original_name();
                                final String fileNameOpen = fileUri.substring(fileUri.lastIndexOf('/') + 1, fileUri.length());

                                // This is the same folder DownloadFile writes to: external files
                                // directory, then app name, then login_type, then the file name. A
                                // downloaded file is therefore found here on the next tap.
                                File file = new File(getExternalFilesDir(null).getAbsolutePath() + "/" +

                                        Constant.Companion.getAPP_NAME()  + "/" + login_type + "/" + fileNameOpen );

                                Uri path = null;
                                // From API 23 the file is exposed through FileProvider with the
                                // authority packageName + ".provider"; earlier releases use a
                                // plain file URI.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    path = FileProvider.getUriForFile(TeacherReplyDetailsActivity.this,
                                            getPackageName() + ".provider", file);
                                } else {
                                    path = Uri.fromFile(file);

                                }

                                // The extension is taken from this URI string, which ends with the
                                // same file name as the local file, so it matches the extension
                                // used when the row was built.
                                String itemFileLocalPath = path.toString();

                                // An existing local copy is opened. Otherwise the file is
                                // downloaded, and this tap ends without opening anything.
                                if (file.exists()) {

                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    String extStr = fileExt(itemFileLocalPath);
                                    // Maps the extension to a MIME type for ACTION_VIEW. The
                                    // PowerPoint branch also matches ".ppt" anywhere in the URI
                                    // string, while xlsx is matched case-sensitively.
                                    if (extStr.equalsIgnoreCase("jpg")
                                            || extStr.equalsIgnoreCase("png")
                                            || extStr.equalsIgnoreCase("jpeg")) {
                                        intent.setDataAndType(Uri.parse(itemFileLocalPath), "image/*");
                                    } else if (extStr.equalsIgnoreCase("pdf") || extStr.equalsIgnoreCase("PDF")) {
                                        intent.setDataAndType(Uri.parse(itemFileLocalPath), "application/pdf");
                                    } else if (extStr.equalsIgnoreCase("doc")
                                            || extStr.equalsIgnoreCase("docx") ) {
                                        intent.setDataAndType(Uri.parse(itemFileLocalPath), "application/msword");
                                    } else if (extStr.equalsIgnoreCase("pptx")
                                            || extStr.equalsIgnoreCase("ppt")
                                            || itemFileLocalPath.contains(".ppt")
                                            || itemFileLocalPath.contains(".pptx")) {
                                        intent.setDataAndType(Uri.parse(itemFileLocalPath), "application/vnd.ms-powerpoint");
                                    } else if (extStr.equalsIgnoreCase("xls")
                                            || extStr.equals("xlsx")) {
                                        intent.setDataAndType(Uri.parse(itemFileLocalPath), "application/vnd.ms-excel");
                                    } else {
                                        // Any other extension shows a toast and returns before an
                                        // Intent is started.
                                        Toast.makeText(TeacherReplyDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // Lets the receiving app read the FileProvider URI for the
                                    // lifetime of this Intent.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    try {
                                        // Throws ActivityNotFoundException when no installed app
                                        // handles the MIME type, which the catch turns into the
                                        // same toast.
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(TeacherReplyDetailsActivity.this, "No handler for this type of file.", Toast.LENGTH_LONG).show();
                                    }

                                }

                                else {

                                    // Downloads only when a connection is available. The URL is
                                    // rebuilt from the same attachment fields as fileUri, so the
                                    // saved name equals fileNameOpen.
                                    if (Network.isInternetAvailable(TeacherReplyDetailsActivity.this))
                                        new DownloadFile().execute(arrayList.get(index).getFilepath() + "/" + arrayList.get(index).getFile_original_name());
                                    else {
                                        Toast.makeText(TeacherReplyDetailsActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
                    // Rows are appended in list order, so they appear in the same order as the
                    // attachments.
                    attachment_layout.addView(layout[i]);
                }

            }
            catch (Exception e){
                e.printStackTrace();
            }


        }
        else {
            // A null or empty list hides the whole attachment section.
            attachment_layout.setVisibility(View.GONE);

        }



    }

    // no extension gives ""
    private String fileExt(String url) {
        // The query string is cut first, e.g. "a/report.PDF?v=2" becomes "a/report.PDF" and
        // finally yields "pdf".
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }
        if (url.lastIndexOf(".") == -1) {
            return "";
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            // Everything from the first percent sign is dropped, so "file.pdf%20copy" gives "pdf".
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            // When the last dot is in a folder name, the text after the next slash is dropped:
            // "/dir.v2/file" gives "v2".
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            // Lower-casing lets callers compare against plain lowercase strings.
            return ext.toLowerCase();

        }
    }





    /**
     * Renders PDF pages into bitmaps at screen density. Any failure is printed, and the bitmaps
     * produced so far are returned, possibly none.
     */
    private ArrayList<Bitmap> pdfToBitmap(File pdfFile) {

        ArrayList<Bitmap> bitmaps = new ArrayList<>();

        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            // pageCount is fixed at 1, so only the first page is rendered. For a PDF with no
            // pages, openPage throws and the catch handles it.
            final int pageCount = 1;
            for (int i = 0; i < pageCount; i++) {
                PdfRenderer.Page page = renderer.openPage(i);

                // densityDpi / 72 is integer division and is evaluated first: at 420 dpi it gives
                // 5, so a page 612 points wide becomes 3060 pixels.
                int width = getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                int height = getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


                // A null clip and a null transform render the whole page scaled to fill the
                // bitmap.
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
     * Downloads one URL on a background thread into the attachment folder while a horizontal
     * progress dialog is shown. It reports the result as a toast and does not open the file
     * afterwards.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String fileName;
        private boolean isDownloaded;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(TeacherReplyDetailsActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be dismissed by the user, so it stays up until onPostExecute.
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
                URL url = new URL(f_url[0]);
                // This connection only supplies the content length. The bytes are read from a
                // second connection opened by url.openStream below.
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a tipical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

// download the file
                input = new BufferedInputStream(url.openStream(), 8192);
                // The saved name is the text after the last slash of the URL, the same name the
                // click handler looks for.
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());
                File folder = new File(getExternalFilesDir(null).getAbsolutePath(), Constant.Companion.getAPP_NAME()  + "/" +  login_type );
                // mkdirs creates the app-name and login_type folders in one call when they are
                // missing.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                file = new File(folder, fileName);

// Output stream
                output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;

                // Each chunk of up to 1024 bytes updates the percentage before it is written, e.g.
                // 512 of 2048 bytes read gives 25.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called

                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // Registers the finished file with the media scanner so other apps can see it. The
                // completion callback does nothing.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });

                // The success message includes the full local path and is shown by onPostExecute.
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

            // Reached only after an exception, once the partial file has been deleted and the
            // streams closed.
            return "Something went wrong";
        }

        /**
         * Runs on the main thread with the percentage string passed to publishProgress, parsed
         * back to an int for the dialog.
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String message) {
            // A rotated or closed screen has lost the dialog's window; dismissing it then throws.
            if (!isFinishing() && !isDestroyed()) {
                progressDialog.dismiss();
            }
            // The toast uses the application context, so it can still be shown after the activity
            // has gone.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes a View so it has the signature an android:onClick attribute needs, and routes through
     * onBackPressed like the system back button.
     */
    public void BackToPrevious(View view){
        onBackPressed();
    }

    /**
     * Calls finish after the default back handling, so this screen closes even when the default
     * handling does not finish it.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
