/*
 * Playback controls that PlayerService implements for the activities binding it.
 */
package id.valvovan.app.presentation.player.service

interface IPlayer {
    fun play()
    fun pause(removeNotification: Boolean)
    fun resetAndPlay()
    fun next()
    fun prev()
    fun isPlaying(): Boolean
}
