/*
 * Shows the university field of profile creation, filled from preferences, and returns whatever is
 * typed when saveData is called. init runs from onActivityCreated, after the view exists, so the
 * synthetic universityEditText lookup finds the field. It also moves the host's seek bar and
 * creates the preferences writer. currentFragment always returns the fixed value 5.
 */
package com.welvenix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvenix.R
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import kotlinx.android.synthetic.main.fragment_university.*
import unnamed.getString

/**
 * University step of profile creation. A stored "university" is shown again.
 */
class UniversityFragment : Fragment() {

    /**
     * Assigned in init, so reading it before onActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_university, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * Both casts require the host to be ProfileCreateActivity; any other host throws
     * ClassCastException here.
     */
    private fun init() {
        (activity as ProfileCreateActivity).updateSeekBar(80)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(activity as ProfileCreateActivity)
        universityEditText.setText(sharedPreferenceWriter.getString("university"))
    }

    fun saveData(): String? {
        return universityEditText.getString()
    }

    fun currentFragment(): Int? {
        return 5
    }
}
