package io.torravex.framework.util

import androidx.lifecycle.MutableLiveData

/**
 * Starts with a value and never holds null, so value needs no null check.
 */
class NotNullMutableLiveData<T : Any>(value: T) : MutableLiveData<T>(value) {
    override fun getValue(): T = super.getValue()!!
}
