/*
 * Gives each screen activity a data-binding layout and a view model of a type the subclass
 * chooses, both ready once the base onCreate returns, plus shortcuts to a shared progress dialog.
 */
package com.welvenix.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.welvenix.util.ProgressDialogUtils

/**
 * Sets the content view through data binding and creates the screen's view model; each screen
 * then calls bindViewModel, init and initControl itself, in its own order.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getLayoutRes(): Int
    abstract fun getViewModelClass(): Class<VM>
    abstract fun bindViewModel()
    abstract fun init()
    abstract fun initControl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must call super.onCreate before touching binding or viewModel; both are
        // lateinit and throw if read earlier.
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        // Scoping to the activity means the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
    }

    fun showProgress() {
        ProgressDialogUtils.getInstance().showProgress(this)
    }

    fun hideProgress() {
        ProgressDialogUtils.getInstance().hideProgress()
    }
}
