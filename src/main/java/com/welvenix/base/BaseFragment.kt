/*
 * Base for data-binding fragments: the layout is inflated in onCreateView and its root becomes the
 * fragment's view, with setup hooks left to subclasses.
 */
package com.welvenix.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates the fragment's layout through data binding; each fragment calls bindViewModel, init
 * and initControl itself.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var binding: B

    abstract fun getLayoutRes(): Int
    abstract fun bindViewModel()
    abstract fun init()
    abstract fun initControl()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; binding stays unset until this runs.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding.root
    }
}
