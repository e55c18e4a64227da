package id.valvovan.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Links one ayah (quran_ayah.id) to its text in one edition. Several ayahs may share a text_id
 * when the edition translates them together.
 */
@Entity(tableName = "translation")
data class TranslationEntity(
    // 0 lets SQLite assign the next id, so rows keep their insert order.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Int = 0,
    @ColumnInfo(name = "code") val edition: String = "",
    @ColumnInfo(name = "ayah") val ayah: Int = 0,
    // "CODE|id" of the translation_text row.
    @ColumnInfo(name = "text_id") val textId: String = "",
    @ColumnInfo(name = "version") val version: Int = 1,
    @ColumnInfo(name = "updated_at") val updatedAt: String? = null
)
