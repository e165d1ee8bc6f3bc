/*
 * Records whether the user is interested in Women, Men or Everyone from a radio group and returns
 * it through saveData. The button matching a stored "interest" value is checked in advance.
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
import kotlinx.android.synthetic.main.fragment_interest.*

class InterestFragment : Fragment(), RadioGroup.OnCheckedChangeListener {
    // Null until a button is checked, so saveData returns null when nothing was chosen or
    // restored.
    private var interest: String? = null
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_interest, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        // Attached before the stored value is restored, so the check made in code below also runs
        // onCheckedChanged and fills interest.
        interestRadioGroup.setOnCheckedChangeListener(this)
        (activity as ProfileCreateActivity).updateSeekBar(60)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(activity as ProfileCreateActivity)

        // The stored string must equal one of the three labels exactly; anything else, including
        // null, leaves no button checked.
        if(sharedPreferenceWriter.getString("interest") == "Women") {
            women.isChecked = true
        } else if (sharedPreferenceWriter.getString("interest") == "Men") {
            men.isChecked = true
        } else if (sharedPreferenceWriter.getString("interest") == "Everyone"){
            everyone.isChecked = true
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // These labels must match the strings init compares against; changing only one side stops
        // that button from being checked on restore.
        when (checkedId) {
            R.id.women -> {
                interest = "Women"
            }

            R.id.men -> {
                interest = "Men"
            }

            R.id.everyone -> {
                interest = "Everyone"
            }

        }
    }

    fun saveData(): String? {
        return interest
    }

    fun currentFragment(): Int? {
        return 4
    }

}
