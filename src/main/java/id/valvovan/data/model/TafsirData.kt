/*
 * Closed set of tafsir items: a Header holding arabic and latin text, and a Content holding text,
 * with both tied to an ayah by ayahID.
 */
package id.valvovan.data.model

sealed class TafsirData{
    data class Header(
        var arabic: String,
        var latin:String,
        var ayah: Int,
        var ayahID:Int
    ) : TafsirData()
    data class Content(
        var content:String,
        var index: Int,
        var ayahID:Int,
        var tafsirCode:String
    ) : TafsirData()
}
