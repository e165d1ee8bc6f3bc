/*
 * Drives the login screen. It checks the mobile number and password fields, gets a Firebase
 * instance ID token and passes it to LoginViewModel.doLogin, then reacts to the view model's
 * LiveData. A login response wipes stored preferences and the local user record, saves the
 * returned user, and routes to home, profile creation or OTP verification based on the
 * verification and profile flags. Progress and error LiveData drive the progress indicator and a
 * snackbar. onCreate must run init before the observers and login, because both read the
 * preference writer that init assigns.
 */
package com.welvenix.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.databinding.ActivityLoginBinding
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.extensionFunction.goToNext
import com.welvenix.listener.HomeListener
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.forgetPassword.ForgetPasswordActivity
import com.welvenix.ui.home.HomeActivity
import com.welvenix.ui.otp.OtpActivity
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import com.welvenix.ui.sign_up.SignUpActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.hbb20.CountryCodePicker
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.doBack
import unnamed.doGone
import unnamed.doVisible
import unnamed.getString
import unnamed.isValidMobile
import unnamed.isValidPassword
import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.showToast
import unnamed.statusBarTransparent

/**
 * Acts as its own click listener for all four clickable views; getViewModelClass ties it to
 * LoginViewModel.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), HomeListener,
    View.OnClickListener {
    /**
     * Assigned in init; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

    /**
     * Resolved through Koin only on first access, which happens when the first login response
     * arrives.
     */
    private val userViewModel: UserViewModel by lazy {
        getViewModel<UserViewModel>()
    }

    override fun getViewModelClass(): Class<LoginViewModel> = LoginViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarTransparent()
        init()
        bindViewModel()
        initControl()
        inItLiveDataObservers()
    }

    override fun bindViewModel() {
        // Gives the layout's binding expressions access to the view model; the lifecycle owner
        // lets bound LiveData update the views.
        binding.loginViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun getLayoutRes(): Int = R.layout.activity_login

    override fun init() {
        findViewById<ImageView>(R.id.backBtn).doBack()
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        findViewById<TextView>(R.id.signUp).setDebounceClickListener(this)
        findViewById<Button>(R.id.login).setDebounceClickListener(this)
        findViewById<TextView>(R.id.forgetPassword).setDebounceClickListener(this)
        // Uses setOnClickListener rather than setDebounceClickListener, unlike the other three
        // views.
        findViewById<ImageView>(R.id.eyes_show_IV).setOnClickListener(this)
    }

    private fun inItLiveDataObservers() {
        viewModel.mResponse.observe(this, Observer { login ->
            sharedPreferenceWriter.clearPreferenceValues()
            userViewModel.deleteUserData()
            login.response?.let { userViewModel.insertUserData(it) }
            // Written after the clear, so this flag survives the wipe.
            SharedPrefrencesWriter.getInstance(this@LoginActivity).writeBooleanInt("First_Time",true)
            // The nullable String equals returns false for a null receiver, so a missing response
            // matches no branch and nothing navigates. Example: is_verified "1" and
            // isProfileCreated "1" goes to home.
            if (login.response?.is_verified.equals("1") && login.response?.isProfileCreated.equals("1")) {
                gotoFinish(HomeActivity::class.java)
                // Removes the rest of this task's activities so that back does not return to
                // login.
                this@LoginActivity.finishAffinity()
            } else if (login.response?.is_verified.equals("1")) {
                if (login.response?.isProfileCreated.equals("0")) {
                    // The account is verified but has no profile yet, so profile creation opens.
                    gotoFinish(ProfileCreateActivity::class.java)
                } else {
                    showToast("Your otp is not verified yet,please verify it")
                    startActivity(
                        Intent(
                            this@LoginActivity,
                            OtpActivity::class.java
                        ).putExtra(
                            "EXTRA_DATA",
                            1
                        )
                    )
                }
            } else if (login.response?.is_verified.equals("0")) {
                // An unverified account goes to OtpActivity with EXTRA_DATA 1, and this screen
                // stays on the back stack.
                showToast("Your otp is not verified yet,please verify it")
                startActivity(
                    Intent(
                        this@LoginActivity,
                        OtpActivity::class.java
                    ).putExtra(
                        "EXTRA_DATA",
                        1
                    )
                )
            }
        })
        // Each emitted Boolean shows or hides the progress indicator from BaseActivity.
        viewModel.mProgressDialog.observe(this, { aBoolean ->
            if (aBoolean!!) showProgress() else hideProgress()
        })
        // Error messages appear as a snackbar anchored to the root layout.
        viewModel.mError.observe(this, { error -> binding.loginRoot.showSnackBar(error) })
    }


    override fun initControl() {
        findViewById<CountryCodePicker>(R.id.country_code_login).setTypeFace(
            ResourcesCompat.getFont(this, R.font.cera_round_pro_medium))
        // Floats the mobile label. On focus the label appears and the hint is cleared. On blur
        // with an empty field the label hides and the hint returns.
        findViewById<EditText>(R.id.mobile_ET).setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus){
                    findViewById<TextView>(R.id.mobileText).doVisible()
                    findViewById<EditText>(R.id.mobile_ET).hint = ""
                }else {
                    if (findViewById<EditText>(R.id.mobile_ET).text.toString().isEmpty()){
                        findViewById<TextView>(R.id.mobileText).doGone()
                        findViewById<EditText>(R.id.mobile_ET).hint = getString(R.string.enter_mobile_number)
                    }else{
                        findViewById<EditText>(R.id.mobile_ET).doVisible()
                    }
                }
            }
        })
    }

    fun login() {
        // Coordinates are read from the preferences stored under LATITUDE and LONGITUDE. They are
        // handed to the view model before validation, whether or not the request is sent.
        viewModel.setLat(sharedPreferenceWriter.getString("LATITUDE"))
        viewModel.setLong(sharedPreferenceWriter.getString("LONGITUDE"))
        Log.e("###",sharedPreferenceWriter.getString("LATITUDE").toString())
        Log.e("###",sharedPreferenceWriter.getString("LONGITUDE").toString())
        if (isValidLogin()) {
            // The token lookup is asynchronous, and doLogin runs only in its completion callback,
            // so the request waits for the task to finish.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener<InstanceIdResult> { task ->
                // Fixed fallback when the token task failed or holds no Firebase token
                val token = (if (task.isSuccessful) task.result?.token else null) ?: "0123456789"
                viewModel.doLogin(token)
            })
        }
    }

    /**
     * Checks the fields in a fixed order and marks only the first one that fails, except when both
     * are empty. Example: a filled but invalid mobile number with an empty password shows only the
     * invalid-mobile error. After the number is fixed, the password error appears on the next
     * attempt.
     */
    private fun isValidLogin(): Boolean {
        return if (findViewById<TextInputEditText>(R.id.password_TV).getString().isEmpty() && findViewById<EditText>(
                R.id.mobile_ET
            ).getString().isEmpty()
        ) {
            findViewById<EditText>(R.id.mobile_ET).error = getString(R.string.error_mobile_number)
            findViewById<TextInputEditText>(R.id.password_TV).error =
                getString(R.string.error_password)
            // When both fields are empty, both get their error at once.
            return false
        } else if (findViewById<EditText>(R.id.mobile_ET).getString().isEmpty()) {
            findViewById<EditText>(R.id.mobile_ET).error = getString(R.string.error_mobile_number)
            false
        } else if (!(findViewById<EditText>(R.id.mobile_ET)
                .getString()).isValidMobile()
        ) {
            findViewById<EditText>(R.id.mobile_ET).error =
                getString(R.string.error_invalid_mobile_number)
            false
        } else if (findViewById<TextInputEditText>(R.id.password_TV).getString()
                .isEmpty()
        ) {
            findViewById<TextInputEditText>(R.id.password_TV).error =
                getString(R.string.error_password)
            false
        } else if (!findViewById<TextInputEditText>(R.id.password_TV).getString()
                .isValidPassword()
        ) {
            findViewById<TextInputEditText>(R.id.password_TV).error =
                getString(R.string.error_invalid_password)
            false
        } else {
            true
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.login -> {
                // Validation runs inside login, so a tap with bad input only sets field errors.
                login()

            }
            R.id.signUp -> {
                goToNext(SignUpActivity::class.java)
            }
            R.id.eyes_show_IV -> changePasswordVisibility()
            R.id.forgetPassword -> {
                goToNext(ForgetPasswordActivity::class.java)
            }
        }
    }

    private fun changePasswordVisibility() {
        currentFocus?.clearFocus()
        // A non-null transformation means the password is masked. Clearing it shows plain text and
        // sets the show icon. Otherwise a new PasswordTransformationMethod masks the text again
        // with the hide icon.
        if (findViewById<TextInputEditText>(R.id.password_TV).transformationMethod != null) {
            findViewById<TextInputEditText>(R.id.password_TV).transformationMethod = null
            findViewById<ImageView>(R.id.eyes_show_IV).setImageResource(R.drawable.show)
        } else {
            findViewById<TextInputEditText>(R.id.password_TV).transformationMethod =
                PasswordTransformationMethod()
            findViewById<ImageView>(R.id.eyes_show_IV).setImageResource(R.drawable.hide)
        }
    }

}
