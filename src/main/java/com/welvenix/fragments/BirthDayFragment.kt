/*
 * Lets the user pick a date of birth and shows it as dd-MM-yyyy text in the dateOfBirth view,
 * which saveData reads back. init restores a stored "dob" value from shared preferences. A tap
 * opens a date picker dialog seeded with today's date, and the ondate listener writes the picked
 * date into the same view.
 */
package com.welvenix.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.welvenix.R
import com.welvenix.dialog.DatePickerFragment
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_birth_day.*
import unnamed.getString

class BirthDayFragment : Fragment(), View.OnClickListener {
    val profileActivity: ProfileCreateActivity by lazy { activity as ProfileCreateActivity }

    /**
     * Holds the restored preference value, while dob holds the date picked in this session.
     * saveData reads the view text rather than either field.
     */
    private var dateob: String? = null
    private var dob: String? = null
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_birth_day, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dateOfBirth.setOnClickListener(this)
    }

    private fun init() {
        (activity as ProfileCreateActivity).updateSeekBar(20)

        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(activity as ProfileCreateActivity)
        // Only a non-null stored value replaces the view text, so the layout's own text stays when
        // nothing was saved.
        if (sharedPreferenceWriter.getString("dob") != null) {
            dateob = sharedPreferenceWriter.getString("dob")
            dateOfBirth.text = dateob
        }
    }
    private var ondate =  object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // DatePicker months start at 0. March 5, 2000 gives "05-03-2000" (dd-MM-yyyy).
            dob = "%02d-%02d-%d".format(dayOfMonth, month + 1, year)
            dateOfBirth.text = dob
        }
    }
    private fun openDatePicker() {
        var datePickerDialog = DatePickerFragment()

        // Seeds the picker with today's date. Calendar.MONTH is zero-based like DatePicker's
        // month, so it goes into the "month" key unchanged.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val bundle = Bundle()
        bundle.putInt("year", year)
        bundle.putInt("month", month)
        bundle.putInt("day", day)
        datePickerDialog.arguments = bundle
        // ondate is the listener handed to the dialog; whenever it fires, it overwrites the view
        // text with the newly formatted date.
        datePickerDialog.setCallBack(ondate)
        datePickerDialog.show((getFragmentManager())!!, "Date Picker")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dateOfBirth -> {
                openDatePicker()
            }
        }
    }

    fun saveData(): String {
        return dateOfBirth.getString()
    }

    fun currentFragment(): Int? {
        return 2
    }
}
