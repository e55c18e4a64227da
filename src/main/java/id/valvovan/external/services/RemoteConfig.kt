/*
 * Sets up Firebase Remote Config with XML defaults and a ten-minute minimum fetch interval, then
 * fetches and activates values and reads the isUpdate flag in its own completion callback.
 */
package id.valvovan.external.services

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import id.valvovan.external.R

class RemoteConfig : OnCompleteListener<Boolean> {
    val remoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(R.xml.remote_config_default)
        }
    }

    init {
        remoteConfig.run {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 600 // 10 minutes
            })
            setDefaultsAsync(R.xml.remote_config_default)
            fetchAndActivate().addOnCompleteListener(this@RemoteConfig)
        }
    }

    override fun onComplete(task: Task<Boolean>) {
        // Runs whether or not the fetch succeeded; on failure, getBoolean returns the last
        // activated value or the default.
        val updateApps = remoteConfig.getBoolean("isUpdate")
    }
}
