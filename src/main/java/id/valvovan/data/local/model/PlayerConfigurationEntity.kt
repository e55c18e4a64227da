/*
 * Tracks player state: whether translation plays, the qori choices, the now-playing index, and the
 * ayah and surah loop counters. Each mutator changes this object in place and returns it, so calls
 * can chain.
 */
package id.valvovan.data.local.model

data class PlayerConfigurationEntity(
    var isPlayTranslation: Boolean = true,
    var translationQori: QoriEntity = QoriEntity(),
    var murottalQori: QoriEntity = QoriEntity(),
    var isLooping: Boolean = false,
    var nowPlayingIndex: Int = 0,
    var loopAyah: Int = 1,
    var loopedAyah: Int = 1,
    var loopSurah: Int = 1,
    var loopedSurah: Int = 1,
) {
    fun setIndexNP(index: Int): PlayerConfigurationEntity {
        this.nowPlayingIndex = index
        return this
    }

    fun increaseIndexNP(): PlayerConfigurationEntity {
        this.nowPlayingIndex = this.nowPlayingIndex + 1
        return this
    }

    fun decreaseIndexNP(): PlayerConfigurationEntity {
        this.nowPlayingIndex = this.nowPlayingIndex - 1
        return this
    }

    fun increaseLoopedAyah(): PlayerConfigurationEntity {
        this.loopedAyah = this.loopedAyah + 1
        return this
    }

    fun resetLoopedAyah(): PlayerConfigurationEntity {
        this.loopedAyah = 1
        return this
    }

    /**
     * Loop counters start at 1. With loopAyah 3, two increaseLoopedAyah calls bring loopedAyah to
     * 3, and this turns true.
     */
    fun isAyahLoopComplete(): Boolean {
        return this.loopAyah <= this.loopedAyah
    }

    fun increaseLoopedSurah(): PlayerConfigurationEntity {
        this.loopedSurah = this.loopedSurah + 1
        return this
    }

    fun resetLoopedSurah(): PlayerConfigurationEntity {
        this.loopedSurah = 1
        return this
    }

    fun isSurahLoopComplete(): Boolean {
        return this.loopSurah <= this.loopedSurah
    }

    /**
     * A loopSurah of -1 marks an endless surah loop. isSurahLoopComplete is already true in that
     * case, since -1 <= loopedSurah, so only this check tells the two apart.
     */
    fun isSurahLoopInfinite(): Boolean {
        return this.loopSurah == -1
    }
}
