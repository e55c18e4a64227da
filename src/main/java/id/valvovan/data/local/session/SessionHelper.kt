package id.valvovan.data.local.session

import com.orhanobut.hawk.Hawk

/**
 * Flags and small values keyed by name (first-run seeding, reading preferences, histories),
 * kept in the same Hawk store as DataSession. A key never written reads as the given default.
 */
class SessionHelper {

    fun <T> getSession(key: String, default: T): T = Hawk.get(key, default)

    fun <T> addSession(key: String, value: T): Boolean = Hawk.put(key, value)
}
