package id.valvovan.data.local.model

/**
 * The version of an edition whose texts are in the database; a listed edition with a higher
 * version offers an update.
 */
data class TranslationVersion(
    val code: String = "",
    val version: Int = 0
)
