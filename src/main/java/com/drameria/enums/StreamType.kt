/*
 * Closed set of three stream types: LIVE, DVR and VOD.
 */
package com.drameria.enums

enum class StreamType {
    LIVE, DVR, VOD
}
