/*
 * Handles a password-reset request for a mobile number. A debounced tap on the next button calls
 * forgetPassword, which sends the request through the view model only when the connectivity check
 * passes. Observers on the view model's LiveData then toggle a progress dialog, show errors in a
 * snackbar, and on a response open OtpActivity and store the returned user through UserViewModel.
 * A focus listener on the number field swaps the field's hint for a separate label.
 */
package com.welvenix.ui.forgetPassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.databinding.ActivityForgetPasswordBinding
import com.welvenix.listener.HomeListener
import com.welvenix.room.entity.UserEntity
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.otp.OtpActivity
import com.hbb20.CountryCodePicker

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.checkInternetSnackBar
import unnamed.doBack
import unnamed.doGone
import unnamed.doVisible
import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.statusBarTransparent

class ForgetPasswordActivity :
    BaseActivity<ActivityForgetPasswordBinding, ForgetPasswordViewModel>(),
    HomeListener, View.OnClickListener {

    override fun getViewModelClass(): Class<ForgetPasswordViewModel> {
        return ForgetPasswordViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_forget_password
    }

    override fun bindViewModel() {
        binding.forgetPasswordViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Observers are attached last with this activity as owner, so they only deliver while the
     * activity is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarTransparent(this)
        init()
        bindViewModel()
        initControl()
        inItLiveDataObservers()
    }

    /**
     * Koin resolves this lazily, so the first access happens inside the response observer.
     */
    private val userViewModel: UserViewModel by viewModel()

    override fun init() {
        val backBtn = findViewById<ImageView>(R.id.backBtn)
        backBtn.doBack()

        val nextButton = findViewById<Button>(R.id.forgetPasswordNextButton)
        nextButton.setDebounceClickListener(this)
    }

    private fun inItLiveDataObservers() {
        // Navigation happens on every response, even a null one; the user is inserted only when
        // the response is non-null.
        viewModel.mResponse.observe(this, Observer {
            moveToNext()
            it?.apply {
                userViewModel.insertUserData(this)
            }
        })

        viewModel.mProgressDialog.observe(this, Observer {
            if (it) showProgress() else hideProgress()
        })

        viewModel.mError.observe(this, Observer {
            showSnackBar(binding.forgetPasswordRoot, it)
        })
    }

    /**
     * A null entity, or a null field in it, passes null to the writer for that key.
     */
    private fun saveValues(it: UserEntity?) {
        SharedPrefrencesWriter.getInstance(this).writeStringValue("mobile", it?.mobile_number)
        SharedPrefrencesWriter.getInstance(this).writeStringValue("access_token", it?.access_token)
        SharedPrefrencesWriter.getInstance(this).writeStringValue("country_code", it?.country_code)
    }

    override fun initControl() {

        val ccp = findViewById<CountryCodePicker>(R.id.country_code_login)
        ccp.setTypeFace(ResourcesCompat.getFont(this, R.font.cera_round_pro_medium))
        // On focus the label appears and the hint is cleared. On losing focus with empty text the
        // label is hidden and the hint restored, so the label and the hint are never both shown.
        findViewById<EditText>(R.id.mobileForget).onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    findViewById<TextView>(R.id.mobileTextForget).doVisible()
                    findViewById<EditText>(R.id.mobileForget).hint = ""
                } else {
                    if (findViewById<EditText>(R.id.mobileForget).text.toString().isEmpty()) {
                        findViewById<TextView>(R.id.mobileTextForget).doGone()
                        findViewById<EditText>(R.id.mobileForget).hint =
                            getString(R.string.enter_mobile_number)
                    } else {
                        findViewById<EditText>(R.id.mobileForget).doVisible()
                    }
                }
            }

    }

    private fun moveToNext() {
        Intent(this, OtpActivity::class.java).apply {
            putExtra("EXTRA_DATA", 2)
            startActivity(this)
        }
    }

    fun forgetPassword() {
        // When checkInternetSnackBar returns false, no request is sent.
        if (checkInternetSnackBar(findViewById<ConstraintLayout>(R.id.forgetPasswordRoot)))
            viewModel.doForgetPassword(this.applicationContext)

    }

    override fun onClick(view: View) {
        // Only the forgetPasswordNextButton view sends the request; clicks from any other view are
        // ignored.
        if (view.id == R.id.forgetPasswordNextButton) forgetPassword()
    }
}
