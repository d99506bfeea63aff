/*
 * Picks a role id from the stored login type and requests the matching dashboard features. The
 * stored token and school code are read again on each call, and the repository's LiveData is
 * returned unchanged.
 */
package com.garnedor.intellinectsschool.intellitestschool.home.dash.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.garnedor.intellinectsschool.intellitestschool.home.dash.models.FeatureModel
import com.garnedor.intellinectsschool.intellitestschool.home.dash.repository.DashboardRepository
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import com.garnedor.intellinectsschool.intellitestschool.utils.RetrofitExceptions
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider

class DashboardViewModel(application: Application) : AndroidViewModel(application) {

    private val sharedPreferenceProvider = SharedPreferenceProvider(application)
    private val dashboardRepository: DashboardRepository = DashboardRepository()

    fun getDashbaordDetails(): LiveData<RetrofitExceptions<List<FeatureModel>>?> {
        val role:String
        // Any login type other than the employee constant falls back to the stored parent role.
        if(sharedPreferenceProvider.loginType.equals(CommonConstant.EMPLOYEE)){
            role = sharedPreferenceProvider.employeeRole!!
        }else{
            role = sharedPreferenceProvider.parentRole!!
        }

        // Each call starts a new request with its own LiveData, which observers of an earlier one
        // won't see.
        return dashboardRepository.getDashbaordDetails(
            sharedPreferenceProvider.getToken(),
            sharedPreferenceProvider.getSchoolCode(),
            role
        )
    }
}
