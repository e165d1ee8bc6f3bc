package com.welvenix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvenix.R
import com.welvenix.sharedprefrences.SharedPrefrencesWriter
import com.welvenix.ui.profileCreate.ProfileCreateActivity
import kotlinx.android.synthetic.main.fragment_name.*
import unnamed.getString

/**
 * Name step of profile creation. A stored "name" is shown again.
 */
class NameFragment : Fragment() {

    private lateinit var sharedPreferenceWriter: SharedPrefrencesWriter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_name, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    private fun init() {
        (activity as ProfileCreateActivity).updateSeekBar(0)
        sharedPreferenceWriter = SharedPrefrencesWriter.getInstance(activity as ProfileCreateActivity)
        nameEditText.setText(sharedPreferenceWriter.getString("name"))
    }

    fun saveData(): String? {
        return nameEditText.getString()
    }

    fun currentFragment(): Int? {
        return 1
    }
}
