/* Stand-in for the second watch SDK's state names (com.valrevia.smable3.component), which no registry serves. */
package com.valrevia.smable3.component

object CameraState {
    private val names = arrayOf("EXIT", "ENTER", "CAPTURE")

    fun getState(state: Int): String = names.getOrElse(state) { "UNKNOWN $state" }
}

object ClassicBluetoothState {
    private val names = arrayOf("CLOSED", "OPENED", "CONNECTED")

    fun getState(state: Int): String = names.getOrElse(state) { "UNKNOWN $state" }
}
