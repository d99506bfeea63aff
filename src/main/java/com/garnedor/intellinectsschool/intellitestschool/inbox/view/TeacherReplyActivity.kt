/*
 * Lets a teacher write a reply to an inbox message, with optional file attachments, and posts it
 * through InboxViewModel. onCreate reads the message context from intent extras and wires the
 * back, attachment and send buttons. A send fills the shared form_data JSON. With attachments, it
 * checks their total size, then goes through uploadMultipleFile_New and prepareFilePart to
 * sendHmcReply; without them it calls sendHmcReplyNoAttachment. Both senders observe a LiveData of
 * RetrofitExceptions, toggle the progress bar and show an alert whose OK runs onBackPressed, which
 * hands str_added back to the caller.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ParentReplyLayoutBinding
import com.garnedor.intellinectsschool.intellitestschool.inbox.model.HCMReplyList
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel
import com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter.AttachmentListContract
import com.garnedor.intellinectsschool.intellitestschool.teacher.attachment_create_view.attachmentAdapter.TeacherReplayAttachmentFragment
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions.Status
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler

import java.io.File
import java.io.IOException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class TeacherReplyActivity : AppCompatActivity() {

    /**
     * Set in onCreate; every handler dereferences it with !!, so none of them may run before
     * onCreate.
     */
    internal var parentReplyLayoutBinding: ParentReplyLayoutBinding? = null



    var inboxViewModel: InboxViewModel? = null
    var tv_header: TextView? = null
    var iv_back: ImageView? =null
    /**
     * These strings are filled from intent extras and stay empty when the extras or a key are
     * missing.
     */
    var str_hmcid:String=""
    var str_intellid:String=""
    var strMessageType:String=""
    var str_lastmessageid:String=""
    var strTitle:String=""
    var intellinectId_parent:String=""
    internal var fragment_parent: LinearLayout? = null
    var ic_attachment: ImageView? =null
    var ic_send: ImageView? =null
    var isAttached:Boolean=false
    /**
     * Sum of all attachment sizes in bytes, reset to 0 before each send is measured.
     */
    var fileSize:Long=0
    var attachmentList = ArrayList<AttachmentListContract>()
    /**
     * One JSONObject is reused for every send; put overwrites the same keys, so each send carries
     * the latest message text.
     */
    val form_data = JSONObject()
    /**
     * Becomes "ADDED" after a reply the server marks successful and "" otherwise, and goes back to
     * the caller as the ADDED result extra.
     */
    var str_added:String=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.parent_reply_layout)

        parentReplyLayoutBinding =
            DataBindingUtil.setContentView<ParentReplyLayoutBinding>(this, R.layout.parent_reply_layout)
        inboxViewModel = ViewModelProvider(this).get(InboxViewModel::class.java)
        tv_header=findViewById<View>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text) as TextView
        iv_back=findViewById<View>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.iv_back) as ImageView
        iv_back!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        val extras = intent.extras

        if (extras != null) {

            // The default "" keeps each field non-null when a key is absent.
            strTitle =extras.getString("TITLE", "")
            strMessageType = extras.getString("TYPE", "")
            str_hmcid = extras.getString("ID", "")
            str_intellid = extras.getString("INTELLID", "")
            str_lastmessageid = extras.getString("lastmessageid", "")
            intellinectId_parent = extras.getString("ReplyBy_INTELLID", "")

            parentReplyLayoutBinding!!.tvTitle.setText(strTitle)
            parentReplyLayoutBinding!!.tvMessageType.setText("Message Type: " + strMessageType)

            // For example, TYPE "Notice" gives the header "Notice Reply".
            tv_header!!.setText(strMessageType + " Reply")

        }

        fragment_parent= findViewById(R.id.fragment_container_parent1) as LinearLayout
        ic_attachment=findViewById<View>(R.id.ic_attachment) as ImageView
        ic_send =findViewById<View>(R.id.ic_send) as ImageView
        ic_attachment!!.setRotation(135f)
        ic_attachment!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                    // Each tap builds a new fragment and replaces whatever is in
                    // fragment_container1. The fragment gets the container view and
                    // attachmentList, so attachments it adds to that list are seen by the send
                    // handler.
                    parentReplyLayoutBinding!!.fragmentContainerParent1!!.setVisibility(View.VISIBLE)
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    val attachmentFragment =
                        TeacherReplayAttachmentFragment(
                            this@TeacherReplyActivity,parentReplyLayoutBinding!!.fragmentContainerParent1,
                            attachmentList)
                    attachmentFragment.setArguments(Bundle())
                    fragmentTransaction.replace(R.id.fragment_container1, attachmentFragment)
                    fragmentTransaction.commit()

                    // Hides the soft keyboard so the attachment panel is not covered by it.
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            }
        }
        )

        ic_send!!.setOnClickListener {

            // While a send is loading, another tap would post the same reply again.
            if (parentReplyLayoutBinding!!.progressBar.visibility == View.VISIBLE) return@setOnClickListener
            // Only an exactly empty text is rejected; a message of just spaces is sent.
            if (parentReplyLayoutBinding!!.etEnterMessage.getText().toString().length == 0) {
                Toast.makeText(applicationContext, "Please enter message", Toast.LENGTH_SHORT).show()

            } else {


                // On a JSONException the trace is printed and the send still goes ahead with
                // whatever keys were already put.
                try {

                    form_data.put("title", strTitle)
                    form_data.put("message", parentReplyLayoutBinding!!.etEnterMessage.text.toString())
                    form_data.put("hmcId", str_hmcid )
                    form_data.put("userId", str_intellid)
                    // The reply type is always "T" from this screen.
                    form_data.put("type", "T")
                    form_data.put("lastmessageid", str_lastmessageid )
                    form_data.put("student_id", intellinectId_parent )


                    Log.d("FORMDATA", "FF " + form_data.toString())

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (attachmentList.size > 0) {

                    isAttached = attachmentList.size > 0
                    //12MB = 1024 x 1024 x 12 =  12,582,912 bytes

                    fileSize = 0
                    // Example: files of 5,000,000 and 8,000,000 bytes sum to 13,000,000. That is
                    // over 12,582,912, so the dialog shows and nothing is sent.
                    for (i in 0 until attachmentList.size) {
                        fileSize += attachmentList.get(i).fileSize
                    }
                    if (fileSize <= 12582912) {
                        uploadMultipleFile_New(attachmentList)
                    } else {
                        // The dialog only dismisses itself; the message and attachments stay, so
                        // the user can change them and tap send again.
                        val builder = AlertDialog.Builder(this)
                        builder.setMessage(resources.getText(R.string.message_not_sent)).setCancelable(
                            false
                        ).setPositiveButton("OK", DialogInterface.OnClickListener { dialog, id ->
                            dialog.dismiss()
                        })
                        val alert = builder.create()
                        alert.show()
                    }
                } else {
                    sendHmcReplyNoAttachment(form_data)
                }
            }
        }
    }

    /**
     * A count of 1 gives "1 file selected"; any other count, 0 included, gives "N files selected".
     */
    fun setAttachmentCount(imageCount:Int)
    {
        if (imageCount==1)
        {
            parentReplyLayoutBinding!!.tvAttachmentCount.setText(imageCount.toString() + " file selected")
        } else if (imageCount==0)
        parentReplyLayoutBinding!!.tvAttachmentCount.setText(imageCount.toString() + " files selected")
        else
        parentReplyLayoutBinding!!.tvAttachmentCount.setText(imageCount.toString() + " files selected")

    }

    /**
     * Builds one File per filePath in list order, turns each into a part named is_attachment[0],
     * is_attachment[1] and so on, and hands them to sendHmcReply with form_data. An IOException or
     * JSONException is only printed, and the user sees no message.
     */
    fun uploadMultipleFile_New(attachments: List<AttachmentListContract>) {
        val files = arrayOfNulls<File>(attachments.size)
        for (i in attachments.indices) {
            files[i] = File(attachments[i].filePath)
        }
        try {
            val parts =
                ArrayList<MultipartBody.Part>()
            for (index in files.indices) {
                // Every slot of files was filled by the loop above, so the !! holds.
                parts.add(prepareFilePart("is_attachment[$index]", files[index]!!))
            }

            sendHmcReply(form_data,parts)

        } catch (e: IOException) {
            System.err.println(e)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun prepareFilePart(
        partName: String,
        file: File
    ): MultipartBody.Part {
        // Every file part is sent as "multipart/form-data", and its file name comes from
        // File.name.
        // create RequestBody instance from file
        val requestFile: RequestBody = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(),
            file
        )
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }


    /**
     * Goes through onBackPressed so the ADDED result is set before finishing.
     */
    fun BackToPrevious(view: View?) {
        onBackPressed()
    }

   /**
    * Always reports RESULT_OK. The caller tells whether a reply went through only by the ADDED
    * extra being "ADDED" or "".
    */
   override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("ADDED", str_added)
        setResult(RESULT_OK, resultIntent)
        finish()
    }



    private fun sendHmcReply(formdata: JSONObject,parts:List<MultipartBody.Part>)
    {
        // Each send replaces this activity's observer of the shared LiveData, so one answer shows
        // one alert. LOADING shows the progress bar, and every other status hides it.
        val reply = inboxViewModel!!.sendHmcsReplay(formdata,parts)
        reply.removeObservers(this)
        reply.observe(this, object : Observer<RetrofitExceptions<HCMReplyList?>?> {
            override fun onChanged(listRetrofitExceptions: RetrofitExceptions<HCMReplyList?>?) {

                // A null emission would throw here because of the !!.
                when (listRetrofitExceptions!!.status) {
                    Status.LOADING -> {
                        parentReplyLayoutBinding!!.progressBar.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        parentReplyLayoutBinding!!.progressBar.visibility = View.GONE
                            // Comparing with true treats a null success flag as failure. Both
                            // branches show the server message and clear the inputs; only
                            // str_added differs.
                            if (listRetrofitExceptions.data!!.data!!.success==true)
                            {
                                commonErrorAlert(this@TeacherReplyActivity,"${listRetrofitExceptions.data!!.data!!.message}")

                                str_added="ADDED"
                                clearAll()

                            } else {
                                commonErrorAlert(this@TeacherReplyActivity,"${listRetrofitExceptions.data!!.data!!.message}")

                                str_added=""
                                clearAll()
                            }
                    }

                    // ERROR only hides the progress bar and shows no message.
                    Status.ERROR -> parentReplyLayoutBinding!!.progressBar.visibility = View.GONE
                    Status.HTTP_ERROR -> {
                        parentReplyLayoutBinding!!.progressBar.visibility = View.GONE
                        // statusCode is dereferenced with !!, so an HTTP_ERROR without a code
                        // throws.
                        HttpErrorHandler.handleNetworkError(
                            this@TeacherReplyActivity,
                            listRetrofitExceptions.statusCode!!
                        )
                    }
                    else -> {

                    }
                }
            }
        })
    }



    private fun sendHmcReplyNoAttachment(formdata: JSONObject)
    {
        // Same status handling as sendHmcReply, but no file parts are sent.
        val reply = inboxViewModel!!.sendHmcsReplayNoAttachment(formdata)
        reply.removeObservers(this)
        reply.observe(this, object : Observer<RetrofitExceptions<HCMReplyList?>?> {
            override fun onChanged(listRetrofitExceptions: RetrofitExceptions<HCMReplyList?>?) {

                when (listRetrofitExceptions!!.status) {
                    Status.LOADING -> {
                        parentReplyLayoutBinding!!.progressBar.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        parentReplyLayoutBinding!!.progressBar.visibility = View.GONE
                        // As in sendHmcReply, a null success flag counts as failure and only
                        // str_added differs between the branches.
                        if (listRetrofitExceptions.data!!.data!!.success==true)
                        {
                            commonErrorAlert(this@TeacherReplyActivity,"${listRetrofitExceptions.data!!.data!!.message}")

                            str_added="ADDED"
                            clearAll()

                        } else {
                            commonErrorAlert(this@TeacherReplyActivity,"${listRetrofitExceptions.data!!.data!!.message}")

                            str_added=""
                            clearAll()
                        }
                    }

                    Status.ERROR -> parentReplyLayoutBinding!!.progressBar.visibility = View.GONE
                    Status.HTTP_ERROR -> {
                        parentReplyLayoutBinding!!.progressBar.visibility = View.GONE
                        HttpErrorHandler.handleNetworkError(
                            this@TeacherReplyActivity,
                            listRetrofitExceptions.statusCode!!
                        )
                    }
                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Emptying attachmentList sends the next tap down the no-attachment path unless files are
     * picked again.
     */
    fun clearAll()
    {
        parentReplyLayoutBinding!!.etEnterMessage.setText("")
        parentReplyLayoutBinding!!.tvAttachmentCount.setText("0 file selected")
        attachmentList.clear()
    }

    /**
     * Used for success messages as well as failures. OK calls onBackPressed, so after any server
     * reply the activity finishes with its result. It is not cancelable, so the user must press
     * OK.
     */
    fun commonErrorAlert(context: Context,  message: String ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.app_name)
        builder.setMessage(message)
        builder.setIcon(android.R.drawable.ic_dialog_alert)
        builder.setPositiveButton("OK",  DialogInterface.OnClickListener { dialog, which -> onBackPressed() })
        val alertDialog: AlertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.show()
    }
}
