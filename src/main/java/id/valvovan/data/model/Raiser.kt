/*
 * Plain data record of a raiser's id, name, description, image URL and verified flag, each with a
 * default value.
 */
package id.valvovan.data.model

data class Raiser(
    var id: Int = 0,
    var name: String = "Sinergi Foundation",
    var description: String = "Lembaga sudah Terverifikasi",
    var imageUrl: String = "https://picsum.photos/100",
    var isVerified: Boolean = true
)
