/*
 * Ranks event severities by a weight that rises from INFO at 0 to LEGENDARY at 4.
 */
package com.ixrevia.drugwars.domain.model

enum class EventSeverity(val weight: Int) {
    INFO(0),
    GOOD(1),
    WARNING(2),
    DANGER(3),
    LEGENDARY(4),
}
