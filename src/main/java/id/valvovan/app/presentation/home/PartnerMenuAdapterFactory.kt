/*
 * Creates a new PartnerAdapter on each call; no instance is cached or shared.
 */
package id.valvovan.app.presentation.home

import id.valvovan.app.presentation.home.adapter.PartnerAdapter

@Suppress("FunctionName")
internal fun PartnerMenuAdapterFactory() = PartnerAdapter()
