package com.ralbenex.libs.event.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Events by name: each name has a LiveData that observers of that event watch.
 */
class Core : ViewModel() {

    private val events = mutableMapOf<String, MutableLiveData<Any>>()

    private val handler = Handler(Looper.getMainLooper())

    @Synchronized
    private fun event(name: String): MutableLiveData<Any> = events.getOrPut(name) { MutableLiveData() }

    /** Delivers [value] to the observers of [name] on the main thread after [delayMillis]. */
    fun postEvent(name: String, value: Any, delayMillis: Long) {
        val data = event(name)
        handler.postDelayed({ data.value = value }, delayMillis)
    }
}

/** ViewModels that live as long as the application: one instance of each class. */
object ApplicationScopeViewModelProvider {

    private val provider = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())

    fun <T : ViewModel> getApplicationScopeViewModel(cls: Class<T>): T = provider.get(cls)
}
