package com.lorvono.center.a22x

/** The command channel's connection. */
enum class CmdState {
    Connecting, Connected, Disconnected
}

/** Playback as the screen shows it. */
enum class PlayState {
    Loading, Playing, PlayEnd
}

enum class RecordState {
    Recording, RecordEnd
}

/** The player's state as ThermalProcess reports it; StateProcess maps it to [PlayState]. */
enum class ThermalState {
    Loading, Prepared, PlayEnd
}
