/*
 * Shows one tab per entry of R.array.inbox_tabs. Each time a tab is selected, it swaps in a
 * ParentMessageFragment for the matching item type and tab title. The tab position indexes both
 * the types list and the titles array, so the two must keep the same order. Reselecting the
 * current tab leaves its fragment in place.
 */
package com.garnedor.intellinectsschool.intellitestschool.inbox.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityInboxBinding
import com.google.android.material.tabs.TabLayout

/** The inbox: a tab for each kind of item, listed by ParentMessageFragment. The title is the home tile's "from". */
class InboxActivity : AppCompatActivity() {

    // the item types HMCSDetailsActivity tells apart, in the order of R.array.inbox_tabs
    private val types = listOf("homework", "message", "circular", "sms")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityInboxBinding = DataBindingUtil.setContentView(this, R.layout.activity_inbox)
        findViewById<TextView>(R.id.header_text).text = intent.getStringExtra("from")
        val titles = resources.getStringArray(R.array.inbox_tabs)
        // Tabs are added unselected so that none is chosen before the listener exists. The
        // selection at the end of onCreate then loads the first list.
        titles.forEach { binding.tabs.addTab(binding.tabs.newTab().setText(it), false) }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // With a fifth title in inbox_tabs, selecting that tab would index past the four types
            // and throw.
            override fun onTabSelected(tab: TabLayout.Tab) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.inbox_container, ParentMessageFragment.newInstance(types[tab.position], titles[tab.position]))
                    .commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Selecting tab 0 fires onTabSelected, and that is what places the first fragment. The !!
        // fails only when inbox_tabs is empty.
        binding.tabs.getTabAt(0)!!.select()
    }

    /**
     * Ends the activity without setting a result.
     */
    fun BackToPrevious(view: View) {
        finish()
    }
}
