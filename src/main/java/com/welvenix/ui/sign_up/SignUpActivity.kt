/*
 * Runs the sign-up screen: it checks the mobile number and the two password fields, fetches a
 * Firebase instance ID token and hands it to the screen's view model to register. onCreate runs
 * the setup steps in a fixed order: init gets the shared preferences writer and sets click
 * listeners, then the binding gets the view model, then the font and focus behaviour are set, then
 * the LiveData observers are attached. When the view model posts a response, the stored user data
 * and preferences are cleared, the response is inserted as the user and the OTP screen is opened.
 * The progress and error LiveData drive the progress dialog and a snackbar.
 */
package com.welvenix.ui.sign_up

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.databinding.ActivitySignUpBinding
import com.welvenix.listener.HomeListener
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.otp.OtpActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.hbb20.CountryCodePicker

import kotlinx.android.synthetic.main.activity_sign_up.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

import unnamed.checkInternetSnackBar
import unnamed.doBack
import unnamed.doGone
import unnamed.doVisible
import unnamed.getString
import unnamed.isValidMobile
import unnamed.isValidPassword
import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.statusBarTransparent

class SignUpActivity: BaseActivity<ActivitySignUpBinding, SignUpVIewModel>(),
    HomeListener, View.OnClickListener{

    /**
     * Assigned only in init(); signUp() and the response observer both read it, so they must not
     * run before init().
     */
    private lateinit var sharedPreferenceWriter:SharedPrefrencesWriter
    /**
     * Created on first use, which is inside the response observer.
     */
    private val userViewModel by lazy { getViewModel<UserViewModel>() }

    override fun getViewModelClass(): Class<SignUpVIewModel> {
        return SignUpVIewModel::class.java
    }

    override fun getLayoutRes(): Int {
       return R.layout.activity_sign_up
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarTransparent()
        // init() must come before initLiveDataObservers() and before any click, because reading
        // the lateinit writer before it is assigned throws UninitializedPropertyAccessException.
        init()
        bindViewModel()
        initControl()
        initLiveDataObservers()
    }

    private fun initLiveDataObservers() {
        viewModel.mResponse.observe(this) {
            // The old user row and preferences are cleared before the new response is inserted.
            // The First_Time flag is written after clearPreferenceValues(), so that call cannot
            // remove it.
            userViewModel.deleteUserData()
            sharedPreferenceWriter.clearPreferenceValues()
            userViewModel.insertUserData(it)
            SharedPrefrencesWriter.getInstance(this).writeBooleanInt("First_Time",true)
            startActivity(Intent(this, OtpActivity::class.java).apply {
                this.putExtra("EXTRA_DATA", 1)
            })
        }
        // True shows the progress dialog and false hides it, so the view model must post false
        // once the request ends.
        viewModel.mProgressDialog.observe(this) {
            if (it)
                showProgress()
            else
                hideProgress()
        }
        viewModel.mError.observe(this) {
            binding.parentSignUp.showSnackBar(it)
        }
    }

    override fun bindViewModel() {
        binding.signUpViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun initControl() {
        country_code_signUp.setTypeFace(
            ResourcesCompat.getFont(this,R.font.cera_round_pro_medium)
        )
        // When the field gains focus, the label appears and the hint is cleared. When it loses
        // focus while empty, the label is hidden and the hint is restored.
        mobileSignUp.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus)
                {
                    mobileTextSignup.doVisible()
                    mobileSignUp.hint = ""
                }
                else{
                    if (mobileSignUp.text.toString().isEmpty())
                    {
                        mobileTextSignup.doGone()
                        mobileSignUp.hint = getString(R.string.enter_mobile_number)
                    }
                    else
                    {
                        mobileSignUp.doVisible()
                    }
                }
            }
    }

    fun signUp() {
        // Latitude and longitude are copied from preferences on every tap, before validation, so
        // the view model uses the latest stored values.
        viewModel.lat = sharedPreferenceWriter.getString("LATITUDE")
        viewModel.long = sharedPreferenceWriter.getString("LONGITUDE")
        if (isValidateSignUp()) {
            if (this@SignUpActivity.checkInternetSnackBar(
                    parentSignUp)) {
                // The token arrives asynchronously, so doSignUp runs in this completion callback
                // and not when signUp() returns.
                FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
                    // Placeholder token when the token task failed or holds no FCM token
                    val fcmToken = (if (it.isSuccessful) it.result?.token else null) ?: "0123456789"
                    viewModel.doSignUp(fcmToken)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure sets an error on its field and returns
     * false. For example, an empty mobile number with both passwords filled marks only the mobile
     * field. Only when all three fields are empty are all three errors set at once.
     */
    private fun isValidateSignUp(): Boolean {
        if (mobileSignUp.getString().isEmpty() &&
            signUpPassword.getString().isEmpty() &&
            confirmSignUpPassword.getString().isEmpty()
        ) {
            mobileSignUp.error = getString(R.string.error_mobile_number)
            signUpPassword.error = getString(R.string.error_password)
            confirmSignUpPassword.error = getString(R.string.error_confirm_password)
            return false
        }
        if (mobileSignUp.getString().isEmpty()) {
            mobileSignUp.error = getString(R.string.error_mobile_number)
            return false
        }
        if (!mobileSignUp.getString().isValidMobile()) {
            mobileSignUp.error = getString(R.string.error_valid_mobile)
            return false
        }
        if (signUpPassword.getString().isEmpty()) {
            signUpPassword.error = getString(R.string.error_password)
            return false
        }
        if (!signUpPassword.getString().isValidPassword()) {
            signUpPassword.error = getString(R.string.error_invalid_password)
            return false
        }
        if (confirmSignUpPassword.getString().isEmpty()) {
            confirmSignUpPassword.error = getString(R.string.error_confirm_password)
            return false
        }
        if (!confirmSignUpPassword.getString().isValidPassword()) {
            confirmSignUpPassword.error = getString(R.string.error_invalid_password)
            return false
        }
        // The match check comes last, so it runs only after both passwords have passed
        // isValidPassword on their own.
        if (confirmSignUpPassword.getString() != signUpPassword.getString()) {
            confirmSignUpPassword.error = getString(R.string.error_signup_password_match)
            return false
        }
        return true
    }

    /**
     * Handles the sign-up button and the two eye icons; init() registers this activity as their
     * listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.signUp -> {
                signUp()
            }
            R.id.eyesSignUp -> {
                changePasswordVisibility()
            }
            R.id.eyesConfirmPasswordSignUp -> {
                changeConfirmPasswordVisibility()
            }
        }
    }


    private fun changePasswordVisibility() {
        currentFocus?.clearFocus()
        // A null transformation means the password is shown as plain text. Each tap flips between
        // plain and masked text and swaps the icon to match.
        if (signUpPassword.transformationMethod != null) {
            signUpPassword.transformationMethod = null
            eyesSignUp.setImageResource(R.drawable.show)
        } else {
            signUpPassword.transformationMethod = PasswordTransformationMethod()
            eyesSignUp.setImageResource(R.drawable.hide)
        }
    }

    private fun changeConfirmPasswordVisibility() {
        currentFocus?.clearFocus()
        // Same toggle as changePasswordVisibility, applied to the confirm-password field and its
        // own eye icon.
        if (confirmSignUpPassword.transformationMethod != null) {
            confirmSignUpPassword.transformationMethod = null
            eyesConfirmPasswordSignUp.setImageResource(R.drawable.show)
        } else {
            confirmSignUpPassword.transformationMethod = PasswordTransformationMethod()
            eyesConfirmPasswordSignUp.setImageResource(R.drawable.hide)
        }
    }


    override fun init() {
        backBtn.doBack()
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        // The sign-up button uses the debounced listener, while the eye icons take every click.
        signUp.setDebounceClickListener(this)
        eyesSignUp.setOnClickListener(this)
        eyesConfirmPasswordSignUp.setOnClickListener(this)
    }

}
