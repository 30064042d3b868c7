/*
 * Nine-cell grid of placements, with a parser from hyphenated strings to cells.
 */
package com.drameria.model.entites.labels

enum class Position {
    TOP_LEFT, TOP_CENTER, TOP_RIGHT,
    MIDDLE_LEFT, MIDDLE_CENTER, MIDDLE_RIGHT,
    BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT;

    companion object {
        /**
         * Null or any unmatched string falls to BOTTOM_RIGHT, so "bottom-right" needs no branch;
         * matching is case-sensitive, so "Top-Left" also gives BOTTOM_RIGHT.
         */
        fun getPosition(pos: String?): Position = when(pos) {
            "top-left" -> TOP_LEFT
            "top-center" -> TOP_CENTER
            "top-right" -> TOP_RIGHT
            "middle-left" -> MIDDLE_LEFT
            "middle-center" -> MIDDLE_CENTER
            "middle-right" -> MIDDLE_RIGHT
            "bottom-left" -> BOTTOM_LEFT
            "bottom-center" -> BOTTOM_CENTER
            else -> BOTTOM_RIGHT
        }
    }
}
