/*
 * Lets a lifecycle ViewModel be passed to layouts as a data-binding Observable by keeping the
 * bindings' property-change callbacks in a registry.
 */
package com.welvenix.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * A ViewModel that bindings can also observe as a data-binding Observable.
 */
open class BaseViewModel : ViewModel(), Observable {

    /**
     * Callbacks that bindings add and remove are held here.
     */
    @Transient
    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
