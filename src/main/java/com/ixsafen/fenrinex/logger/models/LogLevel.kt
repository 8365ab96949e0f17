package com.ixsafen.fenrinex.logger.models

/**
 * How serious a log of the SDK is, least first; the logger compares levels by this order.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    CRITICAL,
}
