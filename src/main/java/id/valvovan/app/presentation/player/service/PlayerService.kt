package id.valvovan.app.presentation.player.service

import android.os.Build

/**
 * API 26 is the level where notification channels and startForegroundService apply.
 */
fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

const val FOREGROUND_SERVICE_NOTIFICATION_ID = 101
const val STATE_PLAYING = 0
const val STATE_PAUSE = 1
