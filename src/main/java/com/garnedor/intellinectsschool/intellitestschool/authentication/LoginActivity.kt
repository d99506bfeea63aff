/*
 * Skips the form when a token is stored. Otherwise it checks both fields and sends the sign-in
 * request. On success it writes the answer into SharedPreferenceProvider before opening home.
 * Errors and failures show in tvError, and the progress bar shows only while the request runs.
 */
package com.garnedor.intellinectsschool.intellitestschool.authentication

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garnedor.intellinectsschool.intellitestschool.Constant
import com.garnedor.intellinectsschool.intellitestschool.R
import com.garnedor.intellinectsschool.intellitestschool.databinding.ActivityLoginBinding
import com.garnedor.intellinectsschool.intellitestschool.home.HomeActivity
import com.garnedor.intellinectsschool.intellitestschool.utils.CommonConstant
import com.garnedor.intellinectsschool.intellitestschool.utils.SharedPreferenceProvider
import com.garnedor.intellinectsschool.ischool.retrofit.APIClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The launcher: signs in with mobile and password at the school of Constant.SCHOOL_CODE, stores the
 * user's settings under the keys the screens read, and opens home. A signed-in user goes straight home.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var sharedPreferenceProvider: SharedPreferenceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferenceProvider = SharedPreferenceProvider(this)
        // Returns before setContentView, so on this path binding stays uninitialised and nothing
        // may touch it.
        if (sharedPreferenceProvider.token != null) {
            openHome()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.btnLogin.setOnClickListener { login() }
    }

    private fun login() {
        // Only the mobile is trimmed. Spaces in the password are kept as typed.
        val mobile = binding.etMobile.text.toString().trim()
        val password = binding.etPassword.text.toString()
        if (mobile.isEmpty() || password.isEmpty()) {
            showError(getString(R.string.enter_mobile_password))
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // A null ANDROID_ID is sent as an empty string.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // The !! throws if no service is returned. The answer arrives through the callback below.
        APIClient.getApiService3()!!.getLogin(password, mobile, Constant.SCHOOL_CODE, deviceId, "")
            .enqueue(object : Callback<New_Login_Model> {
                override fun onResponse(call: Call<New_Login_Model>, response: Response<New_Login_Model>) {
                    binding.progressBar.visibility = View.GONE
                    val body = response.body()
                    // Both the flag and the data are needed. Otherwise the server's message is
                    // shown, or, when there is no body, the HTTP status code.
                    if (body?.success == true && body.data != null) {
                        store(body.data!!)
                        openHome()
                    } else {
                        showError(body?.message ?: getString(R.string.http_error, response.code()))
                    }
                }

                // Any failure to get a response ends here and is shown as the no-internet message.
                override fun onFailure(call: Call<New_Login_Model>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    showError(getString(R.string.no_internet))
                }
            })
    }

    /**
     * Written before openHome, so the home screen reads the new values. Any loginType other than
     * the employee constant is handled as a parent.
     */
    private fun store(data: New_Login_Model.Data) {
        with(sharedPreferenceProvider) {
            loginType = data.loginType
            token = data.token
            schoolCode = data.schoolCode
            academicYear = data.academicYear
            garnedorId = data.garnedorId
            mobile = data.mobile
            composeFlag = data.composeFlag
            if (data.loginType == CommonConstant.EMPLOYEE) {
                employeeRole = data.roleId
                // For employees, employeeId repeats garnedorId.
                employeeId = data.garnedorId
            } else {
                parentRole = data.roleId
                // the first child is the one the parent's screens show
                val child = data.students?.firstOrNull()
                // With no students, these child fields are set to null.
                intellinectId = child?.intellinectId
                classDivId = child?.classDivisionId
                class_id = child?.classId
                className = child?.className
            }
        }
    }

    private fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finish takes login off the back stack, so Back from home does not return here.
        finish()
    }
}
