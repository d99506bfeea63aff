package com.garnedor.intellinectsschool.intellitestschool.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import java.io.Closeable
import java.io.IOException
import androidx.appcompat.app.AlertDialog
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.utils.retrofit.HttpErrorHandler
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers the screens share: the error alert, an answer's progress and errors, date
 * formatting, links in a text and closing a download's streams.
 */
class CommonMethods(context: Context) {

    /** An alert with the app's name and the message; OK closes it. */
    fun commonErrorAlert(context: Context, message: String) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setMessage(message)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setPositiveButton("OK", null)
            .show()
    }

    companion object {
        /**
         * The progress bar and error branches of an answer (the HTTP error's toast, the failure's
         * alert); true when it carries data.
         */
        fun <T> answered(context: Context, progressBar: View, answer: RetrofitExceptions<T>): Boolean {
            progressBar.visibility = if (answer.status == RetrofitExceptions.Status.LOADING) View.VISIBLE else View.GONE
            when (answer.status) {
                RetrofitExceptions.Status.HTTP_ERROR -> HttpErrorHandler.handleNetworkError(context, answer.statusCode!!)
                RetrofitExceptions.Status.ERROR -> CommonMethods(context).commonErrorAlert(context, answer.message.toString())
                else -> {}
            }
            return answer.status == RetrofitExceptions.Status.SUCCESS
        }

        /** A Unix time in seconds as "dd MMM yyyy". */
        fun getDateFromTimestamp(timestamp: Long): String? =
            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(timestamp * 1000))

        /**
         * Linkify.addLinks on the view's text, with the links the text came with (its HTML's) put
         * back after it, since Linkify takes them away; taps on them are followed.
         */
        @JvmStatic
        fun linkify(view: TextView, mask: Int) {
            val html = SpannedString(view.text)
            Linkify.addLinks(view, mask)
            val text = SpannableString(view.text)
            val links = html.getSpans(0, html.length, URLSpan::class.java)
            for (link in links) text.setSpan(link, html.getSpanStart(link), html.getSpanEnd(link), html.getSpanFlags(link))
            if (links.isNotEmpty()) view.movementMethod = LinkMovementMethod.getInstance()
            view.text = text
        }

        /** Closes each stream that is open, also when closing another one fails. */
        @JvmStatic
        fun closeAll(vararg streams: Closeable?) {
            for (stream in streams) {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
