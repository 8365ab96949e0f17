/*
 * Three-valued state: on track, in pit line, or BLANK.
 */
package com.fennovex.timinglibrary.domain.entity

enum class BoxInfoSituation{
    BOX_SITUATION_ON_TRACK,
    BOX_SITUATION_IN_PIT_LINE,
    BLANK,
}
