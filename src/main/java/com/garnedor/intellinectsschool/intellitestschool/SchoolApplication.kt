package com.garnedor.intellinectsschool.intellitestschool

import android.app.Application

/**
 * Applies the school's settings (R.string.school_code) before any screen runs: every screen opens
 * its SharedPreferences under Constant.APP_NAME.
 */
class SchoolApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Constant.getSchooldata(getString(R.string.school_code))
    }
}
