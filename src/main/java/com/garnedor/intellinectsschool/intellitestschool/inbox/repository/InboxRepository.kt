/*
 * Fetches inbox lists (homework, messages, circulars, SMS) and sends or pages replies through the
 * Retrofit service from APIClient.getApiService2(), reporting each request through a LiveData of
 * RetrofitExceptions. Every method builds a Call, sets its LiveData to loading, enqueues the call,
 * and returns the same LiveData at once. The callback later replaces the value with success,
 * httpError or error. Each LiveData is a field, so repeated calls and different methods that share
 * one reuse a single stream rather than making a new one.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HMCList
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.ReplayListSend
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.SMSList
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import com.garnedor.intellinectsschool.ischool.retrofit.APIServices

import okhttp3.MultipartBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one LiveData per result stream, so each instance keeps the latest state of every request
 * kind for as long as it lives.
 */
class InboxRepository {
    private val homeworkMutableLiveData = MutableLiveData<RetrofitExceptions<HMCList>>()
    private val messageMutableLiveData = MutableLiveData<RetrofitExceptions<HMCList>>()
    private val circularMutableLiveData = MutableLiveData<RetrofitExceptions<HMCList>>()
    /**
     * Shared by sendHmcsReplay, sendHmcsReplayNoAttachment and getHmcsReplayList, so a result from
     * any of them replaces whatever the others last posted for observers of this field.
     */
    private val hmcreplylistMutableLiveData = MutableLiveData<RetrofitExceptions<HCMReplyList>>()
    /**
     * Kept apart from hmcreplylistMutableLiveData so that loading a further page does not
     * overwrite the state of the first reply list.
     */
    private val hmcreplylistMoreLiveData = MutableLiveData<RetrofitExceptions<HCMReplyList>>()
    private val smsMutableLiveData = MutableLiveData<RetrofitExceptions<SMSList>>()


    /**
     * Any argument the chosen branch uses that is null throws NullPointerException here, before
     * the loading state is posted. Arguments of the other branch may be null.
     */
    fun getHomeWorkData(authToken: String?, academicYears: String?, schoolCodes: String?, loginType: String?, classDivID: String?, strIntellinectsid: String?, strEmployeeRole: String?, strparentRole: String?): MutableLiveData<RetrofitExceptions<HMCList>> {
        val apiService: APIServices = APIClient.getApiService2()!!
        // Parents are sent classDivID and strparentRole. Every other login type uses
        // strEmployeeRole, and classDivID is not sent.
        val call: Call<HMCList> = if ((loginType == CommonConstant.PARENT)) {
            apiService.getHomeWorkListParent(authToken!!, schoolCodes!!, academicYears!!, classDivID!!, strIntellinectsid!!, strparentRole!!)
        } else {
            apiService.getHomeWorkList(authToken!!, schoolCodes!!, academicYears!!, strIntellinectsid!!, strEmployeeRole!!)
        }
        // Posted synchronously before enqueue, so an observer sees loading first and then exactly
        // one outcome from the callback.
        homeworkMutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<HMCList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<HMCList>, resp: Response<HMCList>) {
                if (resp.isSuccessful()) {
                    // isSuccessful covers 2xx codes only. A 2xx reply with an empty body passes
                    // success(null), so observers must handle a null payload.
                    homeworkMutableLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    // A non-2xx reply still reaches onResponse, so the HTTP status text and code
                    // are forwarded rather than treated as a failure.
                    homeworkMutableLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            // Reached for transport or conversion failures, not for HTTP error codes.
            override fun onFailure(call: Call<HMCList>, t: Throwable) {
                t.printStackTrace()
                // If the throwable has no message, toString on the null value yields the text
                // "null" as the error string.
                homeworkMutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        // Returned before the request finishes. The caller observes it for the loading, then
        // final, transitions.
        return homeworkMutableLiveData
    }


    /**
     * Same flow as getHomeWorkData, posting to messageMutableLiveData. On failure it only forwards
     * the message and prints no stack trace.
     */
    fun getMessageData(authToken: String?, academicYears: String?, schoolCodes: String?, loginType: String?, classDivID: String?, strIntellinectsid: String?, strEmployeeRole: String?, strparentRole: String?): MutableLiveData<RetrofitExceptions<HMCList>> {
        val apiService: APIServices = APIClient.getApiService2()!!
        // The parent branch adds classDivID and strparentRole. Other login types send
        // strEmployeeRole instead.
        val call: Call<HMCList> = if ((loginType == CommonConstant.PARENT)) {
            apiService.getMessageListParent(authToken!!, schoolCodes!!, academicYears!!, classDivID!!, strIntellinectsid!!, strparentRole!!)
        } else {
            apiService.getMessageList(authToken!!, schoolCodes!!, academicYears!!, strIntellinectsid!!, strEmployeeRole!!)
        }
        messageMutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<HMCList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<HMCList>, resp: Response<HMCList>) {
                if (resp.isSuccessful()) {
                    messageMutableLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    messageMutableLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            override fun onFailure(call: Call<HMCList>, t: Throwable) {
                messageMutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return messageMutableLiveData
    }

    /**
     * Same flow as getHomeWorkData, but the parent request carries className where the others
     * carry classDivID.
     */
    fun getCircularData(authToken: String?, academicYears: String?, schoolCodes: String?, loginType: String?, className: String?, strIntellinectsid: String?, strEmployeeRole: String?, strparentRole: String?): MutableLiveData<RetrofitExceptions<HMCList>> {
        val apiService: APIServices = APIClient.getApiService2()!!
        // className is required only on the parent branch and is ignored otherwise.
        val call: Call<HMCList> = if ((loginType == CommonConstant.PARENT)) {
            apiService.getCircularListParent(authToken!!, schoolCodes!!, academicYears!!, className!!, strIntellinectsid!!, strparentRole!!)
        } else {
            apiService.getCircularList(authToken!!, schoolCodes!!, academicYears!!, strIntellinectsid!!, strEmployeeRole!!)
        }
        circularMutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<HMCList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<HMCList>, resp: Response<HMCList>) {
                if (resp.isSuccessful()) {
                    circularMutableLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    circularMutableLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            override fun onFailure(call: Call<HMCList>, t: Throwable) {
                circularMutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return circularMutableLiveData
    }

    /**
     * Parameter order differs from the other list getters: classDivID and mobileNo come after
     * strEmployeeRole, so positional calls must follow this order.
     */
    fun getSmsData(authToken: String?,academicYears: String?,schoolCodes: String?, loginType: String?, strIntellinectsid: String?, strEmployeeRole: String?, classDivID: String?, mobileNo: String?, strparentRole: String?): MutableLiveData<RetrofitExceptions<SMSList>> {
        val apiService: APIServices = APIClient.getApiService2()!!
        // Only the parent request sends classDivID and mobileNo. Both must then be non-null, or
        // the non-null assertion throws.
        val call: Call<SMSList> = if ((loginType == CommonConstant.PARENT)) {
            apiService.getSMSListParent(authToken!!, schoolCodes!!, academicYears!!, classDivID!!, mobileNo!!, strIntellinectsid!!, strparentRole!!)
        } else {
            apiService.getSMSList(authToken!!, schoolCodes!!, academicYears!!, strIntellinectsid!!, strEmployeeRole!!)
        }
        smsMutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<SMSList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<SMSList>, resp: Response<SMSList>) {
                if (resp.isSuccessful()) {
                    smsMutableLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    smsMutableLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            override fun onFailure(call: Call<SMSList>, t: Throwable) {
                smsMutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return smsMutableLiveData
    }

    /**
     * Sends a reply as a JSON form plus multipart file parts and posts the service's HCMReplyList
     * to the shared reply LiveData.
     */
    fun sendHmcsReplay(formdata: JSONObject, files1: List<MultipartBody.Part>): MutableLiveData<RetrofitExceptions<HCMReplyList>> {

        val apiService: APIServices = APIClient.getApiService2()!!
        // files1 is passed straight through. The service decides how an empty list is sent.
        val call: Call<HCMReplyList> = apiService.sendHmcsreplay(formdata, files1)
        // Resets the shared reply stream to loading, which also hides any reply list previously
        // loaded by getHmcsReplayList.
        hmcreplylistMutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<HCMReplyList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<HCMReplyList>, resp: Response<HCMReplyList>) {
                if (resp.isSuccessful()) {
                    hmcreplylistMutableLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    hmcreplylistMutableLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            override fun onFailure(call: Call<HCMReplyList>, t: Throwable) {
                hmcreplylistMutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return hmcreplylistMutableLiveData
    }


    /**
     * Same as sendHmcsReplay without file parts, using the service's separate no-attachment
     * endpoint.
     */
    fun sendHmcsReplayNoAttachment(formdata: JSONObject): MutableLiveData<RetrofitExceptions<HCMReplyList>> {
        val apiService: APIServices = APIClient.getApiService2()!!
        val call: Call<HCMReplyList> = apiService.sendHmcsreplaynoAttachment(formdata)
        // Writes to the same field as sendHmcsReplay, so overlapping sends leave whichever
        // callback arrives last as the visible value.
        hmcreplylistMutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<HCMReplyList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<HCMReplyList>, resp: Response<HCMReplyList>) {
                if (resp.isSuccessful()) {
                    hmcreplylistMutableLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    hmcreplylistMutableLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            override fun onFailure(call: Call<HCMReplyList>, t: Throwable) {
                hmcreplylistMutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return hmcreplylistMutableLiveData
    }

    /**
     * Loads the reply list described by replayListSend into the shared reply LiveData. It is the
     * first-page counterpart to getHmcsReplayListMore.
     */
    fun getHmcsReplayList(replayListSend: ReplayListSend): MutableLiveData<RetrofitExceptions<HCMReplyList>> {
        val apiService: APIServices = APIClient.getApiService2()!!
        val call: Call<HCMReplyList> = apiService.getHmcsreplayList(replayListSend)
        hmcreplylistMutableLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<HCMReplyList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<HCMReplyList>, resp: Response<HCMReplyList>) {
                if (resp.isSuccessful()) {
                    hmcreplylistMutableLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    hmcreplylistMutableLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            override fun onFailure(call: Call<HCMReplyList>, t: Throwable) {
                // Logs the failure text under the "FORMDATA" tag before posting the error state.
                Log.d("FORMDATA", "FORM : " + t.message)
                hmcreplylistMutableLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return hmcreplylistMutableLiveData
    }

    /**
     * Fetches the given page of replies for replayListSend. It posts to hmcreplylistMoreLiveData,
     * so the caller merges pages while the first-page stream stays intact.
     */
    fun getHmcsReplayListMore(page: Int, replayListSend: ReplayListSend): MutableLiveData<RetrofitExceptions<HCMReplyList>> {
        val apiService: APIServices = APIClient.getApiService2()!!
        // page is forwarded unchanged. Any range check on it is left to the service.
        val call: Call<HCMReplyList> = apiService.getHmcsreplayListMore(page, replayListSend)
        // A new page request resets only the paging stream to loading. The first-page result stays
        // visible meanwhile.
        hmcreplylistMoreLiveData.value = RetrofitExceptions.loading(null)
        call.enqueue(object : Callback<HCMReplyList> {
            internal var message: String? = null;

            override fun onResponse(call: Call<HCMReplyList>, resp: Response<HCMReplyList>) {
                if (resp.isSuccessful()) {
                    hmcreplylistMoreLiveData.value = RetrofitExceptions.success(resp.body())
                } else {
                    hmcreplylistMoreLiveData.value = RetrofitExceptions.httpError(resp.message(), resp.code())
                }
            }

            override fun onFailure(call: Call<HCMReplyList>, t: Throwable) {
                Log.d("FORMDATA", "FORM : " + t.message)
                // Failure is reported on the paging stream alone, so an error loading page N
                // leaves earlier pages held by the caller untouched.
                hmcreplylistMoreLiveData.value = RetrofitExceptions.error(t.message.toString(), null)
            }
        })
        return hmcreplylistMoreLiveData
    }

}
