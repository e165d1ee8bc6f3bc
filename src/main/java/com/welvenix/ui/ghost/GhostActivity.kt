/*
 * Lets the user choose a ghost-mode period of 7, 30 or 365, or 0 for off, and saves it through
 * GhostViewModel. The choice lives in selectedGhostValue. onRadioButtonClicked sets it, and
 * setData restores it from shared preferences on every start. Save sends an active flag together
 * with the period. The response observer may persist the period, then closes the screen with
 * result CHANGE_SETTING.
 */
package com.welvenix.ui.ghost

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.Observer

import com.welvenix.R
import com.welvenix.base.BaseActivity
import com.welvenix.constant.Constants
import com.welvenix.databinding.ActivityGhostBinding
import com.welvenix.room.viewmodel.UserViewModel
import com.welvenix.sharedprefrences.SharedPrefrencesWriter

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setDebounceClickListener
import unnamed.showSnackBar
import unnamed.statusBarWhite

class GhostActivity : BaseActivity<ActivityGhostBinding, GhostViewModel>(),
    View.OnClickListener {
    override fun getViewModelClass(): Class<GhostViewModel> {
        return GhostViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_ghost
    }

    override fun bindViewModel() {
        binding.ghostViewModel = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Here bindViewModel runs before init, and init gives the view model its access token before
     * any Save click can happen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarWhite(this)
        bindViewModel()
        init()
        initControl()
        inItLiveDataObservers()
    }

    /**
     * onStart runs after onCreate and again whenever the screen returns, so the stored value
     * replaces the default of 0 set in initControl.
     */
    override fun onStart() {
        super.onStart()
        setData()
    }

    /**
     * This checks a button and makes the stored value the selected one, as a click on it would.
     */
    private fun setData(){
        selectedGhostValue = sharedPreferenceWriter.getInt("SELECTED_GHOST_VALUE")
        // A stored value matching no case checks no button, yet selectedGhostValue keeps it, so
        // Save would send it unchanged.
        when(selectedGhostValue){
            7   -> findViewById<RadioButton>(R.id.rdo1).isChecked =  true
            30  -> findViewById<RadioButton>(R.id.rdo2).isChecked =  true
            365 -> findViewById<RadioButton>(R.id.rdo3).isChecked =  true
            0   -> findViewById<RadioButton>(R.id.rdo4).isChecked =  true
        }
    }

    private val userViewModel: UserViewModel by viewModel()

    override fun init() {
        findViewById<TextView>(R.id.headingToolbar).text = getString(R.string.ghost_mode)
        findViewById<ImageView>(R.id.backBtnToolbar).setDebounceClickListener(this)
        findViewById<View>(R.id.save).setDebounceClickListener(this)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(this)

        // With no stored user this is null, and null is what the view model receives.
        viewModel.accessToken = userViewModel.getUserData()?.access_token
    }

    private fun inItLiveDataObservers() {

        viewModel.mResponse.observe(this, Observer {
            // The chosen period is persisted when the server reports ghost mode active, and off (0)
            // when off was chosen. The screen closes either way.
            if (it.ghost_mode_active || selectedGhostValue == 0)
                SharedPrefrencesWriter
                    .getInstance(this)
                    .writeIntValue(
                        "SELECTED_GHOST_VALUE",
                        selectedGhostValue
                    )

            moveToNext()

        })

        viewModel.mProgressDialog.observe(this, Observer {
            if (it) showProgress() else hideProgress()
        })

        viewModel.mError.observe(this, Observer {
            showSnackBar(binding.parentGhost, it)
        })
    }

    private fun moveToNext() {

        // The caller receives CHANGE_SETTING as the result code, whether ghost mode was turned on
        // or off.
        setResult(Constants.CHANGE_SETTING)
        finish()

    }

    override fun initControl() {
        // This makes 0 (off) the default until setData reads the stored value in onStart.
        onRadioButtonClicked(findViewById(R.id.rdo4))
    }

    private var selectedGhostValue = 0
    /**
     * This is derived only at Save time, as 1 for any non-zero period and 0 for off.
     */
    private var selectedGhostValueActive = 0

    /**
     * Any view other than rdo1 to rdo3, including rdo4, maps to 0.
     */
    fun onRadioButtonClicked(v: View) {
        when (v.id) {
            R.id.rdo1 -> selectedGhostValue = 7
            R.id.rdo2 -> selectedGhostValue = 30
            R.id.rdo3 -> selectedGhostValue = 365
            else -> selectedGhostValue = 0
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backBtnToolbar -> onBackPressed()
            R.id.save -> {
                // For example, a period of 30 sends active 1 with period 30, and 0 sends active 0
                // with period 0.
                selectedGhostValueActive = if (selectedGhostValue == 0) 0 else 1
                viewModel.selectGhostMode(selectedGhostValueActive, selectedGhostValue)
            }
        }
    }

    /**
     * This is assigned in init during onCreate, which runs before setData reads it in onStart.
     */
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

}
