/*
 * Records a Male or Female choice from a radio group and returns it through saveData. When a
 * stored "gender" value exists, the matching button is checked in advance.
 */
package com.welvenix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.welvenix.R
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import kotlinx.android.synthetic.main.fragment_gender.*

class GenderFragment : Fragment(), RadioGroup.OnCheckedChangeListener {

    // Stays null until a button is checked, so saveData returns null when nothing was chosen or
    // restored.
    private var gender: String? = null
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_gender, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        (activity as ProfileCreateActivity).updateSeekBar(40)
        // The listener is attached before the stored value is restored, so checking a button in
        // code also fires onCheckedChanged and sets gender.
        genderRadioGroup.setOnCheckedChangeListener(this)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(activity as ProfileCreateActivity)
        // Any stored value other than exactly "Male" or "Female", including null, leaves both
        // buttons unchecked.
        if(sharedPreferenceWriter.getString("gender") == "Male") {
            male.isChecked = true
        } else if(sharedPreferenceWriter.getString("gender") == "Female"){
            female.isChecked = true
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.male -> {
                gender = "Male"
            }

            R.id.female -> {
                gender = "Female"
            }

        }
    }

    fun saveData(): String? {
        return gender
    }

    fun currentFragment(): Int? {
        return 3
    }
}
