/*
 * Passes each inbox request of a screen to one InboxRepository and returns the repository's
 * LiveData unchanged. The screens observe that LiveData and switch on its RetrofitExceptions
 * status, so loading, success and errors all arrive through the returned stream. The repository is
 * a field of the ViewModel, so it lives as long as the ViewModel's scope rather than a single
 * view.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HMCList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend;
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.SMSList;
import com.garnedor.intellinectsschool.intellitestschool.inbox.repository.InboxRepository;
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions;

import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONObject;

/** The inbox calls of one screen, through its own InboxRepository. */
public class InboxViewModel extends ViewModel {
    /**
     * Created with the ViewModel, one per ViewModelProvider scope. It is private, so no other
     * object reaches it through this class.
     */
    private final InboxRepository inboxRepository = new InboxRepository();

    public LiveData<RetrofitExceptions<HMCList>> getHomeWorkData(String authToken, String academicYears, String schoolCodes, String loginType, String classDivID, String strIntellinectsid, String strEmployeeRole, String strparentRole) {
        return inboxRepository.getHomeWorkData(authToken, academicYears, schoolCodes, loginType, classDivID, strIntellinectsid, strEmployeeRole, strparentRole);
    }

    public LiveData<RetrofitExceptions<HMCList>> getMessageData(String authToken, String academicYears, String schoolCodes, String loginType, String classDivID, String strIntellinectsid, String strEmployeeRole, String strparentRole) {
        return inboxRepository.getMessageData(authToken, academicYears, schoolCodes, loginType, classDivID, strIntellinectsid, strEmployeeRole, strparentRole);
    }

    /**
     * Takes the class name where getHomeWorkData and getMessageData take the class-division id.
     */
    public LiveData<RetrofitExceptions<HMCList>> getCircularData(String authToken, String academicYears, String schoolCodes, String loginType, String className, String strIntellinectsid, String strEmployeeRole, String strparentRole) {
        return inboxRepository.getCircularData(authToken, academicYears, schoolCodes, loginType, className, strIntellinectsid, strEmployeeRole, strparentRole);
    }

    /**
     * The argument order differs from the other list calls: the class-division id comes after the
     * employee role, and a mobile number is added. All of these are Strings, so a caller that
     * mixes up the order still compiles.
     */
    public LiveData<RetrofitExceptions<SMSList>> getSmsData(String authToken, String academicYears, String schoolCodes, String loginType, String strIntellinectsid, String strEmployeeRole, String classDivID, String mobileNo, String strparentRole) {
        return inboxRepository.getSmsData(authToken, academicYears, schoolCodes, loginType, strIntellinectsid, strEmployeeRole, classDivID, mobileNo, strparentRole);
    }

    public LiveData<RetrofitExceptions<HCMReplyList>> getHmcsReplayList(ReplayListSend replayListSend) {
        return inboxRepository.getHmcsReplayList(replayListSend);
    }

    /**
     * The same request as getHmcsReplayList, with a page number for the later pages.
     */
    public LiveData<RetrofitExceptions<HCMReplyList>> getHmcsReplayListMore(int page, ReplayListSend replayListSend) {
        return inboxRepository.getHmcsReplayListMore(page, replayListSend);
    }

    /**
     * Sends the form data together with attachment parts; sendHmcsReplayNoAttachment sends the
     * JSON alone.
     */
    public LiveData<RetrofitExceptions<HCMReplyList>> sendHmcsReplay(JSONObject formdata, List<MultipartBody.Part> parts) {
        return inboxRepository.sendHmcsReplay(formdata, parts);
    }

    public LiveData<RetrofitExceptions<HCMReplyList>> sendHmcsReplayNoAttachment(JSONObject formdata) {
        return inboxRepository.sendHmcsReplayNoAttachment(formdata);
    }
}
