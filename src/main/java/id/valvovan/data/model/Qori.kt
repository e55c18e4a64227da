package id.valvovan.data.model

import id.valvovan.data.local.model.QoriEntity

/**
 * The reciter list from /qori is the same record the app stores and plays from.
 */
typealias Qori = QoriEntity
