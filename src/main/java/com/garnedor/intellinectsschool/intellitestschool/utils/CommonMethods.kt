package com.garnedor.intellinectsschool.intellitestschool.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.garnedor.intellinectsschool.intellitestschool.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Small helpers the screens share: the error alert and date formatting.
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
        /** A Unix time in seconds as "dd MMM yyyy". */
        fun getDateFromTimestamp(timestamp: Long): String? =
            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(timestamp * 1000))
    }
}
