/*
 * Names each playable character; saves hold the constant name, so a rename leaves older saves
 * unmatched.
 */
package com.ixrevia.drugwars.domain.model

/** Every character of GameCatalog.characters; label is the name shown to the player. */
enum class CharacterId(val label: String) {
    MARLOWE("Marlowe"),
    NOVA("Nova"),
    VERA("Vera"),
    KNOX("Knox"),
    RAZOR("Razor"),
    MICA("Mica"),
    BRASS("Brass"),
    ORBIT("Orbit"),
}
