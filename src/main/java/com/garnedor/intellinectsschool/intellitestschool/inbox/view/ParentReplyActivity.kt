/*
 * Collects a text reply, posts it as JSON through InboxViewModel.sendHmcsReplayNoAttachment and
 * reports the outcome in a dialog. The header, item title and type label come from the TYPE and
 * TITLE extras. The attachment icon is hidden, so only text is sent. Every way out, whether system
 * back, the back control or the dialog's OK, goes through onBackPressed, which hands back the
 * added flag.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ParentReplyLayoutBinding
import com.garnedor.intellinectsschool.intellitestschool.inbox.viewModel.InboxViewModel
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions.Status
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler
import org.json.JSONObject

/**
 * A parent's reply to an inbox item, or within the thread of an earlier reply ("lastmessageid"), sent as
 * the child ("INTELLID") with type "P". The caller gets RESULT_OK with "ADDED" = "ADDED" once it is stored.
 */
class ParentReplyActivity : AppCompatActivity() {

    private lateinit var binding: ParentReplyLayoutBinding
    /**
     * Stays empty unless the server reports success, so the caller can tell a stored reply from
     * any other exit.
     */
    private var added = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.parent_reply_layout)
        val type = intent.getStringExtra("TYPE")
        findViewById<TextView>(R.id.header_text).text = "$type Reply"
        binding.tvTitle.text = intent.getStringExtra("TITLE")
        binding.tvMessageType.text = getString(R.string.str_message_type) + type
        findViewById<View>(R.id.ic_attachment).visibility = View.GONE
        findViewById<View>(R.id.ic_send).setOnClickListener { send() }
    }

    private fun send() {
        // While a send is loading, another tap would post the same reply again.
        if (binding.progressBar.visibility == View.VISIBLE) return
        val message = binding.etEnterMessage.text.toString()
        // Only zero-length text is refused; a message of spaces alone still passes.
        if (message.isEmpty()) {
            Toast.makeText(applicationContext, "Please enter message", Toast.LENGTH_SHORT).show()
            return
        }
        // org.json removes a key when its value is null, so a missing TITLE, ID, INTELLID or
        // lastmessageid extra leaves that key out of the body instead of sending null.
        val form = JSONObject().put("title", intent.getStringExtra("TITLE")).put("message", message)
            .put("hmcId", intent.getStringExtra("ID")).put("userId", intent.getStringExtra("INTELLID"))
            .put("type", "P").put("lastmessageid", intent.getStringExtra("lastmessageid"))
        val reply = ViewModelProvider(this).get(InboxViewModel::class.java).sendHmcsReplayNoAttachment(form)
        // Clears any observer this activity already has on this LiveData before adding one. If the
        // same instance comes back again, an older observer then does not fire too.
        reply.removeObservers(this)
        reply.observe(this) {
            binding.progressBar.visibility = if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                Status.SUCCESS -> {
                    // added is set only when success is true. A false or missing flag still shows
                    // the server's message but leaves added empty.
                    if (it.data.data?.success == true) added = "ADDED"
                    // The dialog cannot be cancelled, so OK is the only way to dismiss it, and OK
                    // leaves through onBackPressed with the result.
                    AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(it.data.data?.message)
                        .setCancelable(false).setPositiveButton("OK") { _, _ -> onBackPressed() }.show()
                }
                // An HTTP_ERROR result is expected to carry a status code; the !! throws when it
                // is null.
                Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(this, it.statusCode!!)
                Status.ERROR -> Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        // The result code is always RESULT_OK; ADDED carries either "ADDED" or an empty string.
        setResult(RESULT_OK, Intent().putExtra("ADDED", added))
        finish()
    }

    /**
     * Goes through onBackPressed so that the result is set on this exit too.
     */
    fun BackToPrevious(view: View) {
        onBackPressed()
    }
}
