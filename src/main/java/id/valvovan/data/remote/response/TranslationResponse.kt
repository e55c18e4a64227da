/*
 * Holds the translated texts, each keyed by id, plus Translation entries.
 */
package id.valvovan.data.remote.response

data class TranslationResponse(
    val text: List<TranslationText>,
    val translation: List<Translation>
)
