package com.garnedor.intellinectsschool.intellitestschool.Parent.support

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garnedor.intellinectsschool.intellitestschool.R

/** Shows the page of the "URL" extra inside the app (more news, a timetable's meeting link). */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(com.garnedor.intellinectsschool.stmarysicsemumbai.R.id.header_text).text = getString(R.string.app_name)
        val webView = findViewById<WebView>(R.id.web_view)
        // links open here rather than in a browser
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra("URL").orEmpty())
    }

    fun BackToPrevious(view: View) {
        finish()
    }
}
