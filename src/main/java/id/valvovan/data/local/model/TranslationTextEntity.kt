package id.valvovan.data.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The text of one translation entry; the id carries the edition code ("CODE|id") so that
 * editions never share a row.
 */
@Entity(tableName = "translation_text")
data class TranslationTextEntity(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "translation") val translation: String,
    @ColumnInfo(name = "footnotes") val footnotes: String?
)
