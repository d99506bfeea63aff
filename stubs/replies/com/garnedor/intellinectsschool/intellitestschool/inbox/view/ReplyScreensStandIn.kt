// Stand-in for the reply screens that HMCSDetailsActivity names: ParentReplyActivity (missing) and
// ReplyListActivity (first commit, kept out of the build until the [replies] issue). The details screen
// opens them only when replies are on (preference composeFlag "true"), which nothing sets yet. The
// [replies] issue deletes this file when it brings the real screens.
package com.garnedor.intellinectsschool.intellitestschool.inbox.view

import androidx.appcompat.app.AppCompatActivity

class ParentReplyActivity : AppCompatActivity()

class ReplyListActivity : AppCompatActivity()
