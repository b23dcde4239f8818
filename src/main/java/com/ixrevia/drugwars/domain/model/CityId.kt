/*
 * Names every city. Saved runs hold the constant name, so a rename leaves older saves unmatched.
 * The ordinal feeds each market's seed, so reordering or inserting constants changes the markets
 * of later cities.
 */
package com.ixrevia.drugwars.domain.model

/** Every city of GameCatalog.cities; label is the name shown to the player. */
enum class CityId(val label: String) {
    NEON_HARBOR("Neon Harbor"),
    DUSTLINE("Dustline"),
    IRON_DELTA("Iron Delta"),
    VELVET_STRIP("Velvet Strip"),
    RAIN_SPIRE("Rain Spire"),
    BLACKWATER_PORT("Blackwater Port"),
    FROST_GATE("Frost Gate"),
    SUNKEN_MARKET("Sunken Market"),
    ASH_BOROUGH("Ash Borough"),
    GLASS_MESA("Glass Mesa"),
    NOME("Nome"),
    SEWARD("Seward"),
    VALDEZ("Valdez"),
    HOMER("Homer"),
    SOLDOTNA("Soldotna"),
    CORDOVA("Cordova"),
    UNALASKA("Unalaska"),
    BARROW("Barrow"),
    KOTZEBUE("Kotzebue"),
    PETERSBURG("Petersburg"),
}
