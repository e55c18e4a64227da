// Stand-in for com.google.firebase.dynamiclinks (firebase-dynamic-links): FirebaseDynamicLinks and
// PendingDynamicLinkData. There is no link service here: an http(s) link in the intent's data is
// resolved on the device, to the deep link in its `link` parameter (a long Dynamic Link) or else to
// the link itself; an intent without one gives no link data.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks internal constructor() {
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val link = intent.data?.takeIf { it.scheme == "https" || it.scheme == "http" }
            ?.let { data -> data.getQueryParameter("link")?.let(Uri::parse) ?: data }
        return Tasks.forResult(link?.let { PendingDynamicLinkData(it) })
    }
}

class PendingDynamicLinkData internal constructor(val link: Uri?)
