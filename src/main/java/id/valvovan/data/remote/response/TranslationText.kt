/*
 * A translated text keyed by id; footnotes may be null.
 */
package id.valvovan.data.remote.response

data class TranslationText(
    val id: String,
    val translation: String,
    val footnotes: String?
)
