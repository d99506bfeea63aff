package com.garnedor.intellinectsschool.intellitestschool.utils.retrofit

import android.content.Context
import android.widget.Toast
import com.garnedor.intellinectsschool.intellitestschool.R

/**
 * Tells the user that the server answered a call with an HTTP error status.
 */
class HttpErrorHandler {
    companion object {
        fun handleNetworkError(context: Context, code: Int) {
            val message = if (code == 401) context.getString(R.string.session_expired)
            else context.getString(R.string.http_error, code)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
