/*
 * Shows the answers under replies, keeping only replies written by the user named in the
 * ReplyBy_INTELLID extra, with a search box, voice input and loading by pages as the list scrolls.
 * setDataFromActivity reads the intent extras, wires the adapter and its load-more callbacks, and
 * starts the first load. getHMCReply fetches page one through InboxViewModel and rebuilds
 * replyList. Pagination appends later pages. Both turn each reply's sub-list into rows tinted from
 * a three-colour cycle. The shared fields replayListSend, searchKey, listSize, totalReplyCount,
 * nextPage and count carry state between these calls, so Pagination depends on getHMCReply having
 * filled the request first.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garnedor.intellinectsschool.intellitestschool.Network;
import com.garnedor.intellinectsschool.intellitestschool.R;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.TeacherReplayListAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend;
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods;
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions;

import java.util.ArrayList;
import java.util.List;

public class TeacherReplyListActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView tv_header;
    CollapsingToolbarLayout collapsingToolbarLayout;
    RecyclerView parentMessageRecycler;
    EditText et_search;
    ImageView btn_speak,btn_close;
    String str_role,intellinectIdTemp,str_id,login_type,str_lastmessageid;
    /**
     * Row background colours, picked in turn by count: index 0, 1, 2, then back to 0.
     */
    int[]back_color={Color.parseColor("#f6bf26"), Color.parseColor("#ba68c8"), Color.parseColor("#5e97f6")};
    /**
     * count keeps running across loads and searches, so a new result set continues the colour
     * cycle where the last one stopped. nextPage is the page Pagination asks for; it is reset to 1
     * after a first-page load and raised before each later request.
     */
    int count = 0,nextPage = 1;
    /**
     * Request code matched in onActivityResult to pick out the speech recognizer's answer.
     */
    private static final int SPEECH_REQUEST_CODE = 0;
    /**
     * One request object is reused by both loads. getHMCReply fills the id, role, user and
     * keyword, and Pagination sends it again with only the keyword set anew.
     */
    ReplayListSend replayListSend = new ReplayListSend();
    InboxViewModel inboxViewModel;
    /**
     * Rows shown by the adapter. The list is created in setDataFromActivity, so it stays null if
     * the activity starts without extras. A null entry sits briefly at the end while a load-more
     * is pending.
     */
    ArrayList<HCMReplyList.SubListEntity> replyList;
    TeacherReplayListAdapter replayListAdapter;
    ProgressBar progressBar;
    TextView tvNoInternet, tvLoadNoInternet;
    String searchKey ="";
    LinearLayoutManager mLayoutManager;
    CommonMethods commonMethods;
    String intellinectId_parent;
    /**
     * listSize counts the server list items (replies) loaded so far, not rows. It is compared with
     * totalReplyCount to decide whether another page exists.
     */
    int page =1, listSize = 0;
    int totalReplyCount = 0;


    /**
     * Views and the ViewModel are set up first because setDataFromActivity uses both. The list,
     * the adapter and the load listeners exist only when the intent carries extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_list_reply_layout);
        init_views();
        inboxViewModel = new ViewModelProvider(this).get(InboxViewModel.class);
        commonMethods = new CommonMethods(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            setDataFromActivity(bundle);
        }
    }

    @SuppressLint("SetTextI18n")
    public void init_views() {
        toolbar = findViewById(R.id.toolbar_collapse);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tv_header = toolbar.findViewById(R.id.header_text_collapse);
        if (getSupportActionBar()!=null){
            tv_header.setText("Detail Reply List");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("Title");
        parentMessageRecycler = findViewById(R.id.parentMessageRecycler);
        et_search = findViewById(R.id.et_search);
        btn_speak = findViewById(R.id.btn_speak);
        btn_close = findViewById(R.id.btn_close);
        progressBar = findViewById(R.id.progressBar);
        tvNoInternet = findViewById(R.id.tvNoInternet);
        tvLoadNoInternet = findViewById(R.id.tvLoadNoInternet);
        // Keeps the keyboard hidden when the screen opens, even though the search field is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Voice search is only possible when a speech recognizer is installed
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            btn_speak.setEnabled(false);
        }

        // Tapping the error text after a failed or offline first load retries the whole first
        // page.
        tvNoInternet.setOnClickListener(v -> {
            checkInternetAndLoadData(TeacherReplyListActivity.this);
        });

        // Both onTextChanged and afterTextChanged swap the two buttons: speak while the field is
        // empty, clear otherwise.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    btn_speak.setVisibility(View.VISIBLE);
                    btn_close.setVisibility(View.GONE);
                } else {
                    btn_speak.setVisibility(View.GONE);
                    btn_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    btn_speak.setVisibility(View.VISIBLE);
                    btn_close.setVisibility(View.GONE);
                } else {
                    btn_speak.setVisibility(View.GONE);
                    btn_close.setVisibility(View.VISIBLE);
                }
                // Every edit starts a new first-page load with the current text as the keyword,
                // including text set by voice input or by the clear button.
                searchKey = et_search.getText().toString();
                checkInternetAndLoadData(TeacherReplyListActivity.this);
            }
        });

        // setText("") also runs afterTextChanged, which empties searchKey before the reload below.
        btn_close.setOnClickListener(v -> {
            btn_speak.setVisibility(View.VISIBLE);
            btn_close.setVisibility(View.GONE);
            et_search.setText("");
            et_search.clearFocus();
            checkInternetAndLoadData(TeacherReplyListActivity.this);

        });
    }

    /**
     * ID, ROLE and INTELLID go into the request, and ReplyBy_INTELLID names the author whose
     * replies become rows. A missing ROLE, INTELLID or ID is read as null; the other extras
     * default to an empty string.
     */
    private void setDataFromActivity(Bundle bundle) {
        login_type = bundle.getString(CommonConstant.HMC_TYPE, "");
        str_role = bundle.getString("ROLE", null);
        intellinectIdTemp = bundle.getString("INTELLID", null);
        str_id = bundle.getString("ID", null);
        str_lastmessageid = bundle.getString("lastmessageid","");
        intellinectId_parent = bundle.getString("ReplyBy_INTELLID","");

        replyList = new ArrayList<>();

        // Retry for a failed or offline load-more. It applies the same checks as the scroll
        // callback below.
        tvLoadNoInternet.setOnClickListener(v -> {
            if (Network.isInternetAvailable(TeacherReplyListActivity.this)) {
                tvLoadNoInternet.setVisibility(View.GONE);
                // More rows are requested only when the list is non-empty and fewer replies than
                // totalReplyCount have been loaded. Otherwise the user is told that everything has
                // been loaded.
                if (listSize < totalReplyCount && replyList.size() > 0) {
                    // Example: with 5 rows, a null is appended at index 5 and announced. After 3 s
                    // it is removed, the size is 5 again, and notifyItemRemoved(5) refers to that
                    // same slot.
                    replyList.add(null);
                    replayListAdapter.notifyItemInserted(replyList.size() - 1);
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                        replyList.remove(replyList.size() - 1);
                        replayListAdapter.notifyItemRemoved(replyList.size());
                        // nextPage goes up before the request, so the first load-more asks for
                        // page 2 after getHMCReply has left it at 1.
                        nextPage++;
                        Pagination();
                    }, 3000);
                } else {
                    Toast.makeText(TeacherReplyListActivity.this, "All Data Loaded", Toast.LENGTH_SHORT).show();
                }
            } else {
                tvLoadNoInternet.setVisibility(View.VISIBLE);
                tvLoadNoInternet.setText("No internet check and click here");
            }
        });

        // The first load starts before the adapter exists. LiveData delivers to an observer only
        // once its owner is started, which happens after onCreate returns, so replayListAdapter is
        // set by the time the callback uses it.
        checkInternetAndLoadData(TeacherReplyListActivity.this);

        mLayoutManager = new LinearLayoutManager(TeacherReplyListActivity.this);
        parentMessageRecycler.setLayoutManager(mLayoutManager);
        replayListAdapter = new TeacherReplayListAdapter(replyList, TeacherReplyListActivity.this, "TEACHER_LIST", parentMessageRecycler);

        parentMessageRecycler.setAdapter(replayListAdapter);

        // Runs when the adapter asks for more rows. Example: a total of 25 with 10 replies on page
        // one gives listSize 10, so pages 2 and 3 are fetched. Once they add 10 and 5, listSize is
        // 25 and the toast shows instead.
        replayListAdapter.setOnLoadMoreListener(() -> {
            if (Network.isInternetAvailable(TeacherReplyListActivity.this)) {
                if (listSize < totalReplyCount && replyList.size() > 0) {
                    tvLoadNoInternet.setVisibility(View.GONE);
                    replyList.add(null);
                    replayListAdapter.notifyItemInserted(replyList.size() - 1);
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> {
                        replyList.remove(replyList.size() - 1);
                        replayListAdapter.notifyItemRemoved(replyList.size());
                        nextPage++;
                        Pagination();
                    }, 3000);
                } else {
                    tvLoadNoInternet.setVisibility(View.GONE);

                    Toast.makeText(TeacherReplyListActivity.this, "All Data Loaded", Toast.LENGTH_SHORT).show();
                }
            } else {
                tvLoadNoInternet.setVisibility(View.VISIBLE);
                tvLoadNoInternet.setText("No internet check and click here");
            }
        });
    }

    /**
     * Fetches the first page and rebuilds the list. A non-empty answer replaces replyList. An
     * answer with no items leaves the old rows and totals in place and only hides the recycler.
     */
    void getHMCReply(){
        replayListSend.setHmcId(""+ str_id);
        replayListSend.setRole(str_role);
        replayListSend.setUserId(intellinectIdTemp);

        // An empty field always means no keyword, whatever searchKey held before.
        if(et_search.length()==0){
            searchKey = "";
        }

        if (TextUtils.isEmpty(searchKey)){
            replayListSend.setSearch_keyword("");
        } else replayListSend.setSearch_keyword(searchKey);

        // The status of each result drives the UI: SUCCESS fills the list, LOADING shows the
        // progress bar, and ERROR or HTTP_ERROR put the message in tvNoInternet.
        inboxViewModel.getHmcsReplayList(replayListSend).observe(this, exceptions -> {
            if (exceptions.getStatus() == RetrofitExceptions.Status.SUCCESS) {
                progressBar.setVisibility(View.GONE);
                tvNoInternet.setVisibility(View.GONE);

                if (exceptions.getData().getData().getList().size() > 0) {
                    parentMessageRecycler.setVisibility(View.VISIBLE);
                    if (replyList.size() > 0) {
                        replyList.clear();
                    }
                    parentMessageRecycler.setVisibility(View.VISIBLE);
                    // The total and the pages count the replies (list items); the rows shown are the
                    // answers under them.
                    totalReplyCount = Integer.parseInt(exceptions.getData().getData().getTotal());
                    // listSize restarts at this page's item count, for example 10, so the
                    // load-more check compares it against the new total.
                    listSize = exceptions.getData().getData().getList().size();
                    for (int i = 0; i < exceptions.getData().getData().getList().size(); i++) {
                        // Rows come only from items that have a non-null, non-empty sub-list and
                        // whose replyBy equals intellinectId_parent. Each sub-entity becomes one
                        // row, copied field by field.
                        if(exceptions.getData().getData().getList().get(i).getSublistEntity() != null && exceptions.getData().getData().getList().get(i).getSublistEntity().size() > 0){
                            for (int j = 0; j < exceptions.getData().getData().getList().get(i).getSublistEntity().size(); j++) {
                                if (exceptions.getData().getData().getList().get(i).getReplyBy().equals(intellinectId_parent)) {
                                    // count is reset before use, so the colour index stays between
                                    // 0 and 2. A row taken with count 2 gets back_color[2], count
                                    // becomes 3, and the next row resets it to 0.
                                    if (count > 2) {
                                        count = 0;
                                    }
                                    HCMReplyList.SubListEntity data = new HCMReplyList.SubListEntity(
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getHmcid(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getLastmessageid(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getTitle(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getReplyby(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getSendby(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getSendtime(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getAttachment(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getMessage(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getStudentname(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getClassdivision(),
                                            exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getMessageType(),
                                            back_color[count]
                                    );
                                    replyList.add(data);
                                    count++;
                                }
                            }
                        }
                        // These two lines sit inside the item loop, so they run once per item.
                        // After the loop the adapter has been refreshed and nextPage is 1.
                        replayListAdapter.notifyDataSetChanged();
                        nextPage = 1;
                    }
                } else {
                    parentMessageRecycler.setVisibility(View.GONE);
                }
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.LOADING) {
                // The list is hidden while loading. SUCCESS shows it again only when items come
                // back.
                progressBar.setVisibility(View.VISIBLE);
                parentMessageRecycler.setVisibility(View.GONE);
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.ERROR) {
                progressBar.setVisibility(View.GONE);
                // The failure message goes into tvNoInternet, whose click handler retries the
                // first page.
                tvNoInternet.setText(exceptions.getMessage());
                tvNoInternet.setVisibility(View.VISIBLE);
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.HTTP_ERROR) {
                tvNoInternet.setText(exceptions.getMessage());
                progressBar.setVisibility(View.GONE);
                tvNoInternet.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * Drops any pending composing text from the keyboard before the recognizer opens.
     */
    public void speakButtonClicked(View view) {
        et_search.clearComposingText();
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the speech request is handled here. The first result becomes the search text, and
        // the text watcher then runs the search.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!thingsYouSaid.isEmpty()) {
                String SpeechToText = thingsYouSaid.get(0);
                et_search.setText(SpeechToText);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches page nextPage and appends its rows to replyList without clearing it. It relies on
     * getHMCReply having already set the id, role and user on replayListSend.
     */
    void Pagination() {
        Log.d("PAGIN", "" + replyList.size());

        // Later pages are fetched with the same search term as the first, which getHMCReply left
        // in searchKey.
        replayListSend.setSearch_keyword(searchKey);

        // One observer on the shared LiveData, or each earlier page's observer would append this
        // page again.
        LiveData<RetrofitExceptions<HCMReplyList>> more = inboxViewModel.getHmcsReplayListMore(nextPage,replayListSend);
        more.removeObservers(this);
        more.observe(this, exceptions -> {
            if (exceptions.getStatus() == RetrofitExceptions.Status.SUCCESS) {
                if (exceptions.getData().getData().getList().size()> 0) {
                    parentMessageRecycler.setVisibility(View.VISIBLE);
                    tvLoadNoInternet.setVisibility(View.GONE);
                    // listSize grows by the page's item count, not its row count: 10 + 10 = 20
                    // after page 2.
                    listSize += exceptions.getData().getData().getList().size();
                    for (int i = 0; i < exceptions.getData().getData().getList().size(); i++) {
                        // Items with a null sub-list add no rows, as on the first page.
                        for (int j = 0; exceptions.getData().getData().getList().get(i).getSublistEntity() != null && j < exceptions.getData().getData().getList().get(i).getSublistEntity().size(); j++) {
                            if (exceptions.getData().getData().getList().get(i).getReplyBy().equals(intellinectId_parent)) {
                                // Shares count with the first page, so colours continue the same
                                // cycle across pages.
                                if (count > 2) {
                                    count = 0;
                                }
                                HCMReplyList.SubListEntity data = new HCMReplyList.SubListEntity(
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getHmcid(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getLastmessageid(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getTitle(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getReplyby(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getSendby(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getSendtime(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getAttachment(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getMessage(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getStudentname(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getClassdivision(),
                                        exceptions.getData().getData().getList().get(i).getSublistEntity().get(j).getMessageType(),
                                        back_color[count]
                                );
                                replyList.add(data);
                                count++;
                            }
                        }
                    }
                    // setLoaded follows the refresh only when the page had items. An empty page
                    // leaves the list, listSize and the adapter as they were.
                    replayListAdapter.notifyDataSetChanged();
                    replayListAdapter.setLoaded();
                }
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.LOADING) {
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.ERROR) {
                // Failures show in tvLoadNoInternet, whose click handler retries the load-more.
                tvLoadNoInternet.setVisibility(View.VISIBLE);
                tvLoadNoInternet.setText(exceptions.getMessage());
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.HTTP_ERROR) {
                tvLoadNoInternet.setVisibility(View.VISIBLE);
                tvLoadNoInternet.setText(exceptions.getMessage());
            }
        });
    }

    /**
     * When offline, nothing is requested and the tappable tvNoInternet message is shown instead.
     */
    private void checkInternetAndLoadData(Context context) {
        if (Network.isInternetAvailable(context)) {
            getHMCReply();
        } else {
            tvNoInternet.setText("No internet check and click here");
            tvNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
