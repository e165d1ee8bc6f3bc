package com.welvenix.ui.resetPassword

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.Observer

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.databinding.ActivityResetPasswordBinding
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.listener.HomeListener
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.login.LoginActivity

import kotlinx.android.synthetic.main.activity_reset_password.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

import unnamed.checkInternetSnackBar
import unnamed.doBack
import unnamed.setDebounceClickListener
import unnamed.showCancellableMessageDialog
import unnamed.showSnackBar
import unnamed.statusBarTransparent

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding, ResetPasswordViewModel>(), HomeListener,
    View.OnClickListener {
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    private val userViewModel: UserViewModel by lazy { getViewModel<UserViewModel>() }

    // Return the ViewModel class used by this activity
    override fun getViewModelClass(): Class<ResetPasswordViewModel>  = ResetPasswordViewModel::class.java

    // Bind the view model ( hook up the data variables and ensure the binding is using the correct view model )
    override fun bindViewModel() {
        binding.reSetPasswordViewModel = viewModel
        // Setting the lifecycle owner lets LiveData used in the layout bindings follow this
        // activity's lifecycle.
        binding.lifecycleOwner = this@ResetPasswordActivity
    }

    /**
     * An method for performing [AppCompatActivity.onCreate] operation.
     *
     * @param [savedInstanceState] A Nullable [Bundle] object of status.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Country code and mobile number are copied into the view model before binding. Observers
        // are registered last.
        super.onCreate(savedInstanceState)
        statusBarTransparent()
        init()
        setVmData()
        bindViewModel()
        initControl()
        inItLiveDataObservers()
    }

    /**
     * A method that will initialise the LiveData observers
     */
    private fun inItLiveDataObservers() {
        // Any emitted response is treated as success, whatever its value, and opens the
        // confirmation dialog.
        viewModel.mResponse.observe(this, Observer {
            moveToNext()
        })

        viewModel.mProgressDialog.observe(this, Observer {
            if (it)
                showProgress()
            else
                hideProgress()
        })

        viewModel.mError.observe(this, Observer {
            binding.rootResetPassword.showSnackBar(it)
        })
    }

    /**
     * A method that will set value to view model while data come to user model
     */
    private fun setVmData() {
        // With no stored user data, both fields are set to null.
        viewModel.countryCode = userViewModel.getUserData()?.country_code
        viewModel.mobileNumber = userViewModel.getUserData()?.mobile_number
    }

    /**
     * A method that will move to next activity
     */
    private fun moveToNext() {
        val message = getString(R.string.password_change_successfully)
        val button = getString(R.string.done)
        // Only OK leaves this screen. It opens login, and finishAffinity closes the remaining
        // activities of this task so back cannot return here. Cancel does nothing.
        this.showCancellableMessageDialog(message,button, object : HomeListener {
            override fun onOk() {
                gotoFinish(LoginActivity::class.java)
                finishAffinity()
            }

            override fun onCancel() {}
        })
    }

    /**
     * A method that will call reset password method from viewmodel
     */
    private fun resetPassword() {
        // The reset request is sent only when checkInternetSnackBar returns true.
        if(checkInternetSnackBar(rootResetPassword)) {
            viewModel.doResetPassword(applicationContext)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.resetPasswordSubmit -> {
                resetPassword()
            }

            R.id.eyesNewPassword -> {
                changePasswordVisibility()
            }

            R.id.eyesConfirmPassword -> {
                changeConfirmPasswordVisibility()
            }

        }
    }

    private fun changePasswordVisibility() {
        currentFocus?.clearFocus()
        // A null transformation method means the password is currently shown as plain text. Each
        // tap swaps between plain and masked, and the eye icon follows.
        if (newPassword.transformationMethod != null) {
            newPassword.transformationMethod = null
            eyesNewPassword.setImageResource(R.drawable.show)
        } else {
            newPassword.transformationMethod = PasswordTransformationMethod()
            eyesNewPassword.setImageResource(R.drawable.hide)
        }
    }

    private fun changeConfirmPasswordVisibility() {
        currentFocus?.clearFocus()
        if (confirmPassword.transformationMethod != null) {
            confirmPassword.transformationMethod = null
            eyesConfirmPassword.setImageResource(R.drawable.show)
        } else {
            confirmPassword.transformationMethod = PasswordTransformationMethod()
            eyesConfirmPassword.setImageResource(R.drawable.hide)
        }
    }
    /**
     * An method for performing initial tasks like initlise viewModel or any logical opration.
     * this method always called in [AppCompatActivity.onCreate]
     */
    override fun init() {
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)
        backBtn.doBack()
        // Submit goes through the debounce listener, while the eye toggles use the plain click
        // listener.
        resetPasswordSubmit.setDebounceClickListener(this)
        eyesNewPassword.setOnClickListener(this)
        eyesConfirmPassword.setOnClickListener(this)
    }



    /**
     * Return the [layoutRes] which is used to add view to activity.
     * @return An Integer for show view on activity
     */
    override fun getLayoutRes(): Int {
        return R.layout.activity_reset_password
    }

    /**
     * An method for performing inItLiveDataObservers or any click related tasks or any view interaction.
     * this method always called in [AppCompatActivity.onCreate]
     */
    override fun initControl() {

    }
}
