/*
 * Registers CloudMessaging and RemoteConfig as Koin singletons, each created on first request.
 */
package id.valvovan.external.services

import org.koin.dsl.module

val firebaseModule = module {
    single { CloudMessaging() }
    single { RemoteConfig() }
}
