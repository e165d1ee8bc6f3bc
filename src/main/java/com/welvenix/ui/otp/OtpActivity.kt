/*
 * Verifies a one-time code typed into four fields, then routes the user according to the integer
 * "EXTRA_DATA" extra. onCreate loads the phone number, country code and access token into
 * OtpViewModel before binding, and registers the LiveData observers last. Submit and resend clicks
 * both go through onClick and reach the view model only after a connectivity check. The view model
 * answers through LiveData: a success stores the returned user and navigates, a resend clears the
 * fields, and the progress and error streams drive the dialog and snackbars.
 */
package com.welvenix.ui.otp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityOtpBinding
import com.welvenix.extensionFunction.gotoFinish
import com.welvenix.extensionFunction.hideKeyboard
import com.welvenix.listener.HomeListener
import com.welvenix.listener.MyCustomTextWatcher
import com.welvenix.model.BaseRes
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import com.welvenix.ui.resetPassword.ResetPasswordActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.checkInternetSnackBar
import unnamed.clear
import unnamed.doBack
import unnamed.setDebounceClickListener
import unnamed.showCancellableMessageDialog
import unnamed.showSnackBar
import unnamed.statusBarTransparent

class OtpActivity : BaseActivity<ActivityOtpBinding, OtpViewModel>(), View.OnClickListener {

    override fun getLayoutRes(): Int = R.layout.activity_otp

    private var sharedPreferenceWriter: SharedPrefrencesWriter? = null

    override fun getViewModelClass(): Class<OtpViewModel> = OtpViewModel::class.java

    private val userViewModel: UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarTransparent()
        init()
        // Runs before bindViewModel and the observers, so the view model already holds the number,
        // code and token when the layout binds and before any click can submit.
        setOtpVmData()
        bindViewModel()
        setUpOtpProp()
        initControl()
        inItLiveDataObservers()

    }

    override fun bindViewModel() {
        binding.otpViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun initControl() {
        // Both this and the submit button send their clicks to onClick through the debounced
        // listener.
        findViewById<TextView>(R.id.resendOtp).setDebounceClickListener(this)

        // 1 = register, 2 = reset password, 3 = change phone
        when (comingFrom) {
            2 -> {
                findViewById<Button>(R.id.otpSubmit).text = getString(R.string.next)
            }

            1 -> {
                findViewById<Button>(R.id.otpSubmit).text = getString(R.string.submit)
            }

            // Change-phone keeps the label from the layout; a missing extra reads as 0, which
            // matches no branch and also keeps that label.
            3 -> {}
        }


    }

    /**
     * The stored user's id is copied onto the response user so updateUserData writes to the same
     * local record; with no stored user the id becomes null.
     */
    private fun moveToNext(it: BaseRes<UserEntity>) {
        val user = it.response
        user.id = userViewModel.getUserData()?.id
        userViewModel.updateUserData(user)

        when (comingFrom) {
            2 -> {
                gotoFinish(ResetPasswordActivity::class.java)
            }

            1 -> {
                val intent = Intent(this, ProfileCreateActivity::class.java)
                intent.putExtra("EXTRA_DATA", 10)
                startActivity(intent)
                finish()
            }

            // For a phone change the screen waits on the dialog and closes only when it is
            // confirmed.
            3 -> {
                showCancellableMessageDialog(
                    this,
                    getString(R.string.number_change_successfully),
                    getString(R.string.done),
                    object : HomeListener {
                        override fun onOk() {
                            // Returns Constants.UPDATE_NUMBER as the result so the calling screen
                            // can tell the number change succeeded; onCancel does nothing, so the
                            // screen stays open.
                            setResult(Constants.UPDATE_NUMBER)
                            finish()
                        }

                        override fun onCancel() {}
                    }
                )
            }
        }
    }

    private fun setOtpVmData() {

        viewModel.comingFrom = this.comingFrom
        when (comingFrom) {
            // For a phone change the number and code come from the "phoneNumber" and "countryCode"
            // extras; calling toString() on a missing extra gives the text "null", not a null
            // value.
            3 -> {
                viewModel.countryCode = getCountryCode().toString()
                viewModel.mobileNumber = getPhoneNumber().toString()
            }

            else -> {
                viewModel.countryCode = userViewModel.getUserData()?.country_code
                viewModel.mobileNumber = userViewModel.getUserData()?.mobile_number
            }
        }

        // The access token always comes from the stored user, whichever flow is running.
        viewModel.accessToken = userViewModel.getUserData()?.access_token
    }


    @Suppress("DEPRECATION")
    private fun inItLiveDataObservers() {

        viewModel.mResponse.observe(this) {
            moveToNext(it)
        }

        // Clears all four fields after a resend so the user can type the new code.
        viewModel.mResponseResentOtp.observe(this) {
            binding.etOtp1.clear()
            binding.etOtp2.clear()
            binding.etOtp3.clear()
            binding.etOtp4.clear()
            binding.verifyOtpRoot.showSnackBar(getString(R.string.otp_resent))
        }

        viewModel.mProgressDialog.observe(this) {
            when (it) {
                true -> {
                    showProgress()
                }

                false -> {
                    hideProgress()
                }
            }
        }

        viewModel.mError.observe(this) {
            binding.verifyOtpRoot.showSnackBar(it)
        }
    }

    private fun getPhoneNumber() = intent.getStringExtra("phoneNumber")

    private fun getCountryCode() = intent.getStringExtra("countryCode")

    /**
     * A getter, so each read goes back to the intent; it returns 0 when the extra is absent.
     */
    private val comingFrom get() = intent.getIntExtra("EXTRA_DATA", 0)

    override fun init() {

        findViewById<ImageView>(R.id.backBtn).doBack()

        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)

        findViewById<Button>(R.id.otpSubmit).setDebounceClickListener(this)
    }


    fun otp() {
        // Submits only when checkInternetSnackBar returns true; the view model gets the
        // application context, not this activity.
        if (checkInternetSnackBar(findViewById(R.id.verifyOtpRoot))) {
            viewModel.doOtpSubmit(applicationContext)
        }
    }

    private fun setUpOtpProp() {
        // Each field's watcher moves focus forward once it holds text, and the last one hides the
        // keyboard. Clearing a field leaves it empty, so clearing never moves focus.
        binding.etOtp1.requestFocus()
        binding.etOtp1.addTextChangedListener(object : MyCustomTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    binding.etOtp2.requestFocus()
                }
            }

        })

        binding.etOtp2.addTextChangedListener(object : MyCustomTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    binding.etOtp3.requestFocus()
                }
            }

        })

        binding.etOtp3.addTextChangedListener(object : MyCustomTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    binding.etOtp4.requestFocus()
                }
            }

        })

        binding.etOtp4.addTextChangedListener(object : MyCustomTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true) {
                    hideKeyboard(this@OtpActivity)
                }
            }
        })

        // On a delete key press, focus moves back one field with the cursor at its end. Returning
        // false leaves the key unconsumed, so the field still handles it. etOtp1 has no such
        // listener because no field comes before it.
        binding.etOtp4.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    binding.etOtp3.requestFocus()
                    binding.etOtp3.setSelection(findViewById<EditText>(R.id.etOtp3).text.length)
                }
            }
            false
        }

        binding.etOtp3.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    binding.etOtp2.requestFocus()
                    binding.etOtp2.setSelection(findViewById<EditText>(R.id.etOtp2).text.length)
                }
            }
            false
        }

        binding.etOtp2.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    binding.etOtp1.requestFocus()
                    binding.etOtp1.setSelection(findViewById<EditText>(R.id.etOtp1).text.length)
                }
            }
            false
        }
    }

    /**
     * Handles clicks from both the resend text and the submit button, matched by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.resendOtp -> {
                if (checkInternetSnackBar(findViewById(R.id.verifyOtpRoot))) {
                    viewModel.otpReSend()
                }
            }

            R.id.otpSubmit -> {
                otp()
            }
        }
    }
}
