/*
 * Lets the user submit a new phone number, then hands off to OTP verification. onCreate binds the
 * view model, sets up the toolbar and swipe control, fills in the current number and access token
 * from UserViewModel, and then starts the LiveData observers. A right swipe calls
 * changePhoneNumberApi(). Any mResponse emission opens OtpActivity with request code
 * Constants.UPDATE_NUMBER. When that activity returns the same code as its result, this screen
 * passes it back to its own caller and finishes. mProgressDialog and mError drive the progress
 * dialog and a snackbar.
 */
package com.welvenix.ui.changeNumber

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityChangePhoneNumberBinding
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.ui.otp.OtpActivity
import com.welvenix.util.OnSwipeTouchListener
import com.hbb20.CountryCodePicker

import org.koin.androidx.viewmodel.ext.android.getViewModel

import unnamed.doBack
import unnamed.getString
import unnamed.showSnackBar
import unnamed.statusBarWhite

class ChangePhoneNumberActivity :
    BaseActivity<ActivityChangePhoneNumberBinding, ChangePhoneNumberViewModel>() {
    /**
     * Resolved through Koin on first use, which is setData in onCreate.
     */
    private val userViewModel: UserViewModel by lazy {
        getViewModel<UserViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite()
        bindViewModel()
        init()
        initControl()
        // Copies the access token into the view model before any swipe can trigger the API call.
        setData()
        inItLiveDataObservers()
    }

    private fun setData() {
        // When userData is null, the field is set to null text and access_token also becomes null.
        binding.phoneNumber.setText(userViewModel.userData?.mobile_number)
        viewModel.access_token = userViewModel.userData?.access_token
    }

    override fun getViewModelClass(): Class<ChangePhoneNumberViewModel> {
        return ChangePhoneNumberViewModel::class.java
    }

    override fun bindViewModel() {
        binding.changePhoneNumberViewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun init() {
        val headingTxt: TextView = findViewById(R.id.headingToolbar)
        headingTxt.text = getString(R.string.phone_number_setting)
        val backBtn: ImageView = findViewById(R.id.backBtnToolbar)
        backBtn.doBack()
    }

    override fun initControl() {
        // Only onSwipeRight is overridden here, so on this button a right swipe alone starts the
        // request.
        findViewById<Button>(R.id.changePhoneNumber).setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                viewModel.changePhoneNumberApi()
            }
        })
    }

    private fun inItLiveDataObservers() {
        // The emitted value is ignored: every response emission navigates to OTP.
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
            binding.changePhoneNumberParent.showSnackBar(it)
        })
    }

    private fun moveToNext() {
        val intent = Intent(this, OtpActivity::class.java)
        // Passes the literal 3 under EXTRA_DATA together with the number and country code below.
        intent.putExtra("EXTRA_DATA", 3)
        intent.putExtra("phoneNumber", binding.phoneNumber.getString())
        intent.putExtra(
            "countryCode",
            findViewById<CountryCodePicker>(R.id.country_code_change).selectedCountryCodeWithPlus.toString()
        )
        // The request code must match the check in onActivityResult for the return path to work.
        startActivityForResult(intent, Constants.UPDATE_NUMBER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must equal UPDATE_NUMBER. Any other result,
        // such as the user backing out of OTP, leaves this screen open.
        if (requestCode == Constants.UPDATE_NUMBER && resultCode == Constants.UPDATE_NUMBER) {
            // Returns UPDATE_NUMBER to the caller with no data Intent, then closes this screen.
            setResult(Constants.UPDATE_NUMBER, null)
            finish()
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_change_phone_number
    }
}
