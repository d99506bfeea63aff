/*
 * Shows a searchable, paged list of replies for the item whose id, role and user id arrive as
 * intent extras. onCreate wires the views, creates the view model and, only when extras exist,
 * builds the adapter and starts the first load. getHMCReply fetches page one with the current
 * keyword and replaces the list, while Pagination appends later pages when the adapter asks for
 * more or the retry text is tapped. Both share replyList, the replayListSend request, nextPage,
 * totalReplyCount and the colour cursor count. Searching, clearing and voice input all end in a
 * fresh getHMCReply.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.OnLoadMoreListener;
import com.garnedor.intellinectsschool.intellitestschool.inbox.adapters.ReplayListAdapter;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend;
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant;
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonMethods;
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions;

import java.util.ArrayList;
import java.util.List;

public class ReplyListActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tv_header;
    RecyclerView parentMessageRecycler;
    ProgressBar progressBar;
    TextView tvNoInternet;
    TextView tvLoadNoInternet;
    LinearLayoutManager mLayoutManager;
    EditText et_search;
    ImageView btn_speak, btn_close;
    ReplayListAdapter replayListAdapter;
    ArrayList<HCMReplyList.List1> replyList;
    String login_type;
    String str_role;
    String intellinectIdTemp;
    String str_id;
    String str_lastmessageid;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Palette that list rows cycle through in order; count indexes into it, so its length of three
     * is why count wraps above 2.
     */
    int[] back_color = new int[]{
            Color.parseColor("#f6bf26"),
            Color.parseColor("#ba68c8"),
            Color.parseColor("#5e97f6"),
    };
    InboxViewModel inboxViewModel;
    CommonMethods commonMethods;
    /**
     * Colour cursor kept across fresh loads and pages, so colours continue where the last batch
     * stopped. For example, four rows from 0 use 0,1,2,0 and leave count at 1, so the next page
     * starts with the second colour.
     */
    int count = 0;
    private static final int SPEECH_REQUEST_CODE = 0;
    /**
     * Page index for Pagination. A fresh load resets it to 1 and each load-more bumps it before
     * the request, so the first extra page asked for is 2.
     */
    int nextPage = 1;
    /**
     * Single request object reused by every load; getHMCReply fills it and Pagination sends it
     * unchanged, so pages follow the last keyword.
     */
    ReplayListSend replayListSend = new ReplayListSend();
    String searchKey = "";
    int page = 1;
    int listSize = 0;
    /**
     * Server-side total from the last fresh load. It stays 0 until one succeeds, so load-more only
     * shows "All Data Loaded" before then.
     */
    int totalReplyCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_list_reply_layout);
        init_views();
        // The view model must exist before setDataFromActivity, since that method starts a load
        // through it.
        inboxViewModel = new ViewModelProvider(this).get(InboxViewModel.class);
        commonMethods = new CommonMethods(this);
        Bundle mBundle = getIntent().getExtras();
        // Without extras no adapter is created and no load starts.
        if (mBundle != null) {
            setDataFromActivity(mBundle);
        }
    }

    public void init_views() {
        toolbar = findViewById(R.id.toolbar_collapse);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tv_header = toolbar.findViewById(R.id.header_text_collapse);
        if (getSupportActionBar() != null) {
            tv_header.setText("Parent's Reply List");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("Title");
        parentMessageRecycler = findViewById(R.id.parentMessageRecycler);
        et_search = findViewById(R.id.et_search);
        btn_speak = findViewById(R.id.btn_speak);
        btn_close = findViewById(R.id.btn_close);
        progressBar = findViewById(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.progressBar);
        tvNoInternet = findViewById(R.id.tvNoInternet);
        tvLoadNoInternet = findViewById(R.id.tvLoadNoInternet);

        // Keeps the keyboard hidden on entry so the search field does not grab focus when the
        // screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Disable voice search when no speech recognizer is installed
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            btn_speak.setEnabled(false);
        }

        // tvNoInternet doubles as a retry button for the first page after an offline or failed
        // load.
        tvNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInternetAndLoadData(ReplyListActivity.this);
            }
        });

        // Each edit loads once, from afterTextChanged, after searchKey has been updated.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Swaps the mic for the clear button while there is text; afterTextChanged repeats
                // the same toggle.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    btn_speak.setVisibility(View.VISIBLE);
                    btn_close.setVisibility(View.GONE);
                } else {
                    btn_speak.setVisibility(View.GONE);
                    btn_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    btn_speak.setVisibility(View.VISIBLE);
                    btn_close.setVisibility(View.GONE);
                } else {
                    btn_speak.setVisibility(View.GONE);
                    btn_close.setVisibility(View.VISIBLE);
                }
                // Each edit re-reads the whole field and reloads page one, so typing five
                // characters issues five fresh requests.
                searchKey = et_search.getText().toString();
                checkInternetAndLoadData(ReplyListActivity.this);
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_speak.setVisibility(View.VISIBLE);
                btn_close.setVisibility(View.GONE);
                // Emptying the field fires the text watcher, which also resets searchKey to an
                // empty string.
                et_search.setText("");
                et_search.clearFocus();
                checkInternetAndLoadData(ReplyListActivity.this);
            }
        });

    }

    /**
     * Reads the extras, wires both paging triggers and the adapter, then loads page one. ROLE,
     * INTELLID and ID default to null when missing.
     */
    private void setDataFromActivity(Bundle mBundle) {
        login_type = mBundle.getString(CommonConstant.HMC_TYPE, "");
        str_role = mBundle.getString("ROLE", null);
        intellinectIdTemp = mBundle.getString("INTELLID", null);
        str_id = mBundle.getString("ID", null);
        str_lastmessageid = mBundle.getString("lastmessageid", "");
        replyList = new ArrayList<>();

        // Retry for a page that failed to load. It checks connectivity again and then follows the
        // same load-more path as the adapter listener.
        tvLoadNoInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Network.isInternetAvailable(ReplyListActivity.this)) {
                    tvLoadNoInternet.setVisibility(View.GONE);
                    // More is requested only when the list is non-empty and holds fewer than the
                    // server total. For example, 10 shown of a total of 25 loads on, while an
                    // empty list shows the "All Data Loaded" toast.
                    if (replyList.size() < totalReplyCount && replyList.size() > 0) {
                        // A null item shows the loading row until the next page is requested
                        replyList.add(null);
                        replayListAdapter.notifyItemInserted(replyList.size() - 1);
                        // After a 3000 ms delay the placeholder is taken off the end and the next
                        // page requested. For example, with 10 rows plus the null, removing index
                        // 10 leaves size 10, which is the position notifyItemRemoved reports.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        replyList.remove(replyList.size() - 1);
                                        replayListAdapter.notifyItemRemoved(replyList.size());
                                        nextPage++;
                                        Pagination();
                                    }
                                }, 3000
                        );
                    } else {
                        Toast.makeText(ReplyListActivity.this, "All Data Loaded", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tvLoadNoInternet.setVisibility(View.VISIBLE);
                    tvLoadNoInternet.setText("No internet check and click here");
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        parentMessageRecycler.setLayoutManager(mLayoutManager);
        // The adapter is given the same replyList instance, so every add, clear and remove here
        // must be followed by a notify call for the rows to update.
        replayListAdapter = new ReplayListAdapter(replyList, this, "LIST", parentMessageRecycler);
        parentMessageRecycler.setAdapter(replayListAdapter);
        // The first load runs before the load-more listener is attached below.
        checkInternetAndLoadData(this);

        replayListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (Network.isInternetAvailable(ReplyListActivity.this)) {

                    // Same rule as the retry button: continue only while the list is non-empty and
                    // smaller than the server total.
                    if (replyList.size() < totalReplyCount && replyList.size() > 0) {
                        tvLoadNoInternet.setVisibility(View.GONE);
                        replyList.add(null);
                        replayListAdapter.notifyItemInserted(replyList.size() - 1);
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        replyList.remove(replyList.size() - 1);
                                        replayListAdapter.notifyItemRemoved(replyList.size());
                                        nextPage++;
                                        Pagination();
                                    }
                                }, 3000
                        );
                    } else {
                        tvLoadNoInternet.setVisibility(View.GONE);
                        Toast.makeText(ReplyListActivity.this, "All Data Loaded", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Offline load-more leaves the list as is and turns tvLoadNoInternet into a
                    // retry prompt.
                    tvLoadNoInternet.setVisibility(View.VISIBLE);
                    tvLoadNoInternet.setText("No internet check and click here");
                }
            }
        });

    }

    /**
     * Builds the request from the extras and the current keyword, then observes the view model's
     * result and rebuilds the list from scratch on success.
     */
    void getHMCReply() {
        replayListSend.setHmcId("" + str_id);
        replayListSend.setRole(str_role);
        replayListSend.setUserId(intellinectIdTemp);
        // An empty field always wins over a stale searchKey, so a cleared search requests
        // everything.
        if (et_search.length() == 0) {
            searchKey = "";
        }
        if (TextUtils.isEmpty(searchKey)) {
            replayListSend.setSearch_keyword("");
        } else {
            replayListSend.setSearch_keyword(searchKey);
        }
        // Each status sets the screen's state: LOADING hides the list behind the progress bar,
        // SUCCESS hides the progress bar, and either error shows its message on tvNoInternet,
        // which can be tapped to retry.
        inboxViewModel.getHmcsReplayList(replayListSend).observe(this, exceptions -> {
            if (exceptions.getStatus() == RetrofitExceptions.Status.SUCCESS) {
                progressBar.setVisibility(View.GONE);
                tvNoInternet.setVisibility(View.GONE);
                // An empty result only hides the recycler. replyList, totalReplyCount and nextPage
                // keep their earlier values.
                if (exceptions.getData().getData().getList().size() > 0) {
                    parentMessageRecycler.setVisibility(View.VISIBLE);
                    if (replyList.size() > 0) {
                        // The list is cleared only once new rows have arrived, so a fresh load
                        // replaces rather than extends what was shown.
                        replyList.clear();
                    }
                    parentMessageRecycler.setVisibility(View.VISIBLE);
                    // The total must be a decimal integer string, or Integer.parseInt throws
                    // NumberFormatException.
                    totalReplyCount = Integer.parseInt(exceptions.getData().getData().getTotal());
                    for (int i = 0; i < exceptions.getData().getData().getList().size(); i++) {
                        // Wraps the cursor before use, so back_color is read only at indexes 0 to
                        // 2.
                        if (count > 2) {
                            count = 0;
                        }
                        HCMReplyList.List1 reply = new HCMReplyList.List1(exceptions.getData().getData().getList().get(i).getHmcId(),
                                exceptions.getData().getData().getList().get(i).getLastmessageid(),
                                exceptions.getData().getData().getList().get(i).getTitle(),
                                exceptions.getData().getData().getList().get(i).getReplyBy(),
                                exceptions.getData().getData().getList().get(i).getSendby(),
                                exceptions.getData().getData().getList().get(i).getSendTime(),
                                exceptions.getData().getData().getList().get(i).getAttachment(),
                                exceptions.getData().getData().getList().get(i).getMessage(),
                                exceptions.getData().getData().getList().get(i).getStudentName(),
                                exceptions.getData().getData().getList().get(i).getClassDivision(),
                                exceptions.getData().getData().getList().get(i).getMessageType(),
                                back_color[count]);
                        replyList.add(reply);
                        count++;
                    }
                    replayListAdapter.notifyDataSetChanged();
                    // A fresh result restarts paging so the next load-more asks for page 2 again.
                    nextPage = 1;
                } else {
                    parentMessageRecycler.setVisibility(View.GONE);
                }

            } else if (exceptions.getStatus() == RetrofitExceptions.Status.LOADING) {
                progressBar.setVisibility(View.VISIBLE);
                parentMessageRecycler.setVisibility(View.GONE);
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.ERROR) {
                progressBar.setVisibility(View.GONE);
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
     * Clears any unfinished keyboard composition before handing over to the speech recogniser.
     */
    public void speakButtonClicked(View view) {
        et_search.clearComposingText();
        startVoiceRecognitionActivity();
    }

    private void startVoiceRecognitionActivity() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
        // The result comes back in onActivityResult under SPEECH_REQUEST_CODE.
        startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!results.isEmpty()) {
                String spokenText = results.get(0);
                // Only the top-ranked phrase is used. Setting it as the text fires the watcher,
                // which runs the search.
                et_search.setText(spokenText);
            }
        }
        // Other request codes and cancelled results fall through to the superclass unchanged.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    void Pagination() {
        Log.d("PAGIN", replyList.size() + "");
        // Further pages keep getHMCReply's keyword. One observer on the shared LiveData, or each
        // earlier page's observer would append this page again.
        LiveData<RetrofitExceptions<HCMReplyList>> more = inboxViewModel.getHmcsReplayListMore(nextPage, replayListSend);
        more.removeObservers(this);
        // On success with rows, rows are appended after the existing ones and coloured from where
        // count stopped.
        more.observe(this, exceptions -> {
            if (exceptions.getStatus() == RetrofitExceptions.Status.SUCCESS) {
                if (exceptions.getData().getData().getList().size() > 0) {
                    parentMessageRecycler.setVisibility(View.VISIBLE);
                    tvLoadNoInternet.setVisibility(View.GONE);
                    for (int i = 0; i < exceptions.getData().getData().getList().size(); i++) {
                        if (count > 2) {
                            count = 0;
                        }
                        HCMReplyList.List1 reply = new HCMReplyList.List1(exceptions.getData().getData().getList().get(i).getHmcId(),
                                exceptions.getData().getData().getList().get(i).getLastmessageid(),
                                exceptions.getData().getData().getList().get(i).getTitle(),
                                exceptions.getData().getData().getList().get(i).getReplyBy(),
                                exceptions.getData().getData().getList().get(i).getSendby(),
                                exceptions.getData().getData().getList().get(i).getSendTime(),
                                exceptions.getData().getData().getList().get(i).getAttachment(),
                                exceptions.getData().getData().getList().get(i).getMessage(),
                                exceptions.getData().getData().getList().get(i).getStudentName(),
                                exceptions.getData().getData().getList().get(i).getClassDivision(),
                                exceptions.getData().getData().getList().get(i).getMessageType(),
                                back_color[count]);
                        replyList.add(reply);
                        count++;
                    }
                    replayListAdapter.notifyDataSetChanged();
                    // setLoaded is reached only after a non-empty successful page. An empty page
                    // or an error skips it.
                    replayListAdapter.setLoaded();
                }
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.LOADING) {
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.ERROR) {
                // Page errors go to tvLoadNoInternet rather than tvNoInternet, so the rows already
                // shown stay visible and that text acts as the retry for the next page.
                tvLoadNoInternet.setVisibility(View.VISIBLE);
                tvLoadNoInternet.setText(exceptions.getMessage());
            } else if (exceptions.getStatus() == RetrofitExceptions.Status.HTTP_ERROR) {
                tvLoadNoInternet.setVisibility(View.VISIBLE);
                tvLoadNoInternet.setText(exceptions.getMessage());
            }
        });
    }


    /**
     * Shared entry for fresh loads from start-up, search, clearing and retry. Offline, it only
     * shows the retry text and leaves the current list untouched.
     */
    private void checkInternetAndLoadData(Context context) {
        if (Network.isInternetAvailable(context)) {
            getHMCReply();
        } else {
            tvNoInternet.setText("No internet check and click here");
            tvNoInternet.setVisibility(View.VISIBLE);
        }
    }

}
