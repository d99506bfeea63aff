package com.garnedor.intellinectsschool.intellitestschool

import android.app.Application
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient

/**
 * Applies the school's settings (R.string.school_code) before any screen runs: every screen opens
 * its SharedPreferences under Constant.APP_NAME.
 */
class SchoolApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Constant.getSchooldata(getString(R.string.school_code))
        APIClient.BASE_URL = getString(R.string.api_base_url)
    }
}
