/*
 * Holds a no-argument lambda that builds a new AyahAdapter on every call.
 */
package id.valvovan.app.presentation.quran.page

import id.valvovan.app.presentation.quran.page.adapter.AyahAdapter

internal val AyahAdapterFactory = { -> AyahAdapter() }
