package id.valvovan.external.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes liveData for as long as the receiver's lifecycle is active. Null values are skipped,
 * so the action always gets a value.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this) { value -> value?.let(action) }
}

/**
 * Same as the extension form, for callers that name the owner explicitly. Both compile to
 * observe(owner, liveData, action), hence the JVM name.
 */
@JvmName("observeWith")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) =
    owner.observe(liveData, action)
