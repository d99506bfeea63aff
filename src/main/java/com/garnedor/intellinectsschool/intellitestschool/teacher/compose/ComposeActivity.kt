package com.garnedor.intellinectsschool.intellitestschool.teacher.compose

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garnedor.intellinectsschool.intellitestschool.R

/**
 * Host of nav_host_fragment for the home tiles "Compose" (Fragment_Compose) and "Drafts"
 * (FragmentDraftList, whose rows open FragmentDraftSend here). The title is the tile's "from".
 */
class ComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compose)
        val from = intent.getStringExtra("from")
        findViewById<TextView>(R.id.header_text).text = from
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, if (from == "Drafts") FragmentDraftList() else Fragment_Compose())
                .commit()
        }
    }

    fun BackToPrevious(view: View) {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }
}
