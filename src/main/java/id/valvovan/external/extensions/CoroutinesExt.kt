/*
 * Helpers that start a suspend block on the IO or Main dispatcher. Each call builds its own new
 * scope, which is not kept or returned, so the caller cannot cancel or join the launched
 * coroutine. The Context, Activity or Fragment receivers are never used.
 */
package id.valvovan.external.extensions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//Context
fun Context.io(runnable: suspend () -> Unit){
    CoroutineScope(Dispatchers.IO).launch {
        runnable()
    }
}

fun Context.main(runnable: suspend () -> Unit){
    // On Android, the Main dispatcher runs the block on the UI thread after this call returns.
    CoroutineScope(Dispatchers.Main).launch {
        runnable()
    }
}

//Activity
fun Activity.io(runnable: suspend () -> Unit){
    CoroutineScope(Dispatchers.IO).launch {
        runnable()
    }
}

fun Activity.main(runnable: suspend () -> Unit){
    CoroutineScope(Dispatchers.Main).launch {
        runnable()
    }
}

//Fragment
fun Fragment.io(runnable: suspend () -> Unit){
    CoroutineScope(Dispatchers.IO).launch {
        runnable()
    }
}

fun Fragment.main(runnable: suspend () -> Unit){
    CoroutineScope(Dispatchers.Main).launch {
        runnable()
    }
}

//Global

fun io(runnable: suspend () -> Unit){
    CoroutineScope(Dispatchers.IO).launch {
        runnable()
    }
}

/**
 * Top-level form, callable without any receiver.
 */
fun main(runnable: suspend () -> Unit){
    CoroutineScope(Dispatchers.Main).launch {
        runnable()
    }
}
