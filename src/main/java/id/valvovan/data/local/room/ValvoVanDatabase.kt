/*
 * Declares the Room database over the four entity tables and exposes four DAO accessors, which
 * callers obtain from the built database instance.
 */
package id.valvovan.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import id.valvovan.data.local.model.QuranAyahEntity
import id.valvovan.data.local.model.QuranSurahEntity
import id.valvovan.data.local.model.TranslationEntity
import id.valvovan.data.local.model.TranslationTextEntity

/**
 * Any change to an entity's columns requires a higher version, and exportSchema false stops Room
 * from writing schema files.
 */
@Database(
    entities = [
        QuranAyahEntity::class,
        QuranSurahEntity::class,
        TranslationEntity::class,
        TranslationTextEntity::class
    ],
    version = 32,
    exportSchema = false
)
abstract class ValvoVanDatabase : RoomDatabase() {

    abstract fun quranAyahDao(): QuranAyahDao

    abstract fun quranSurahDao(): QuranSurahDao
    abstract fun translationDao(): TranslationDao
    abstract fun translationTextDao(): TranslationTextDao
}
