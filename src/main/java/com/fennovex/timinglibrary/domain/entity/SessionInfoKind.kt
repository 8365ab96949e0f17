/*
 * Maps each session kind to a fixed integer identifier.
 */
package com.fennovex.timinglibrary.domain.entity

enum class SessionInfoKind (val sessionIdentifier: Int) {
    QP(2),
    FP(4),
    RACE(64),
    WUP(256),
    BLANK(-1);
}
