/*
 * Names the stages of a firmware update flow, from preparation and version checking through
 * downloading to upgrading.
 */
package com.valrevia.androidblesdk3.firmware.m

enum class State {
    NONE,

    PREPARE_COMPLETED,

    PREPARE_FAILED,

    CHECKING_VERSION,

    NEW_VERSION_FOUND,

    LATEST_VERSION,

    DOWNLOADING,

    DOWNLOAD_FAILED,

    DOWNLOAD_COMPLETED,

    DOWNLOAD_CANCELED,

    UPGRADING,
}
