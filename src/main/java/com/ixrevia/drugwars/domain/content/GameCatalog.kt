/*
 * Holds the game's fixed content as three read-only lists inside a singleton: tradeable items,
 * playable characters and cities. The lists are built once, when the object is first accessed, and
 * are never modified afterwards, so every caller sees the same definitions. Other code gets a
 * single entry by passing its id to the matching lookup function, or walks a whole list in its
 * declared order. Items are linked into cities by ItemId keys, so a city's item map only works if
 * each key also has an entry in the items list.
 */
package com.ixrevia.drugwars.domain.content

import com.ixrevia.drugwars.domain.model.CharacterDefinition
import com.ixrevia.drugwars.domain.model.CharacterId
import com.ixrevia.drugwars.domain.model.City
import com.ixrevia.drugwars.domain.model.CityId
import com.ixrevia.drugwars.domain.model.ItemDefinition
import com.ixrevia.drugwars.domain.model.ItemId

/**
 * Because this is a Kotlin object, there is one shared instance and no constructor to call. Adding
 * content means adding an entry to the right list; every id used anywhere must have an entry, or
 * the lookups below fail.
 */
object GameCatalog {
    /**
     * Each entry passes an ItemId, an Int, two Doubles and two Ints in that order. The fifth
     * argument is 1 for every item except MOONSHINE, which has 2. The last Int grows strictly from
     * 13 to 223 and is never repeated. Keep the list order stable, because item() returns the
     * first match and any code that iterates the list sees this order.
     */
    val items = listOf(
        ItemDefinition(ItemId.WEED, 60, 0.55, 0.88, 1, 13),
        ItemDefinition(ItemId.COKE, 1650, 1.15, 0.42, 1, 29),
        ItemDefinition(ItemId.HASH, 140, 0.62, 0.78, 1, 41),
        ItemDefinition(ItemId.LUDES, 420, 0.75, 0.58, 1, 53),
        ItemDefinition(ItemId.METH, 950, 0.96, 0.52, 1, 67),
        ItemDefinition(ItemId.HEROIN, 1200, 1.08, 0.47, 1, 71),
        ItemDefinition(ItemId.OXYS, 710, 0.82, 0.62, 1, 83),
        ItemDefinition(ItemId.VIAGRA, 330, 0.45, 0.74, 1, 97),
        ItemDefinition(ItemId.K2, 210, 0.90, 0.66, 1, 101),
        ItemDefinition(ItemId.CRACK, 520, 1.00, 0.56, 1, 113),
        ItemDefinition(ItemId.DABS, 260, 0.70, 0.72, 1, 127),
        ItemDefinition(ItemId.MOONSHINE, 95, 0.58, 0.86, 2, 139),
        ItemDefinition(ItemId.MDMA, 640, 0.88, 0.58, 1, 149),
        ItemDefinition(ItemId.FLAKKA, 780, 1.35, 0.36, 1, 163),
        ItemDefinition(ItemId.DMT, 1050, 1.40, 0.34, 1, 179),
        ItemDefinition(ItemId.SHROOMS, 180, 0.68, 0.75, 1, 191),
        ItemDefinition(ItemId.SOMAS, 360, 0.64, 0.68, 1, 199),
        ItemDefinition(ItemId.XANAX, 480, 0.66, 0.67, 1, 211),
        ItemDefinition(ItemId.MORPHINE, 1450, 1.22, 0.38, 1, 223),
    )

    /**
     * Each entry passes an id, a short type label, a one-sentence description, then an Int, a
     * Double, an Int, three Doubles and a final Int. Most middle values are zero; each character
     * sets only two or three of them. For example, KNOX sets the first Int to 8 and the last
     * Double to 0.05, while BRASS sets them to 14 and 0.08. The final Int ranges from 240 to 488.
     */
    val characters = listOf(
        CharacterDefinition(CharacterId.MARLOWE, "Human fixer", "Reads a room before the room knows it is being read.", 0, 0.08, 0, 0.00, 0.00, 0.00, 488),
        CharacterDefinition(CharacterId.NOVA, "Human courier", "Fast hands, faster exits, almost no paper trail.", 0, 0.00, 2, 0.08, 0.00, 0.00, 408),
        CharacterDefinition(CharacterId.VERA, "Human broker", "Turns rumors into routes and routes into cash.", 0, 0.03, 0, 0.00, 0.08, 0.00, 360),
        CharacterDefinition(CharacterId.KNOX, "Human hauler", "A quiet operator with reinforced compartments.", 8, 0.00, 0, 0.00, 0.00, 0.05, 240),
        CharacterDefinition(CharacterId.RAZOR, "Cybernetic lynx", "Chrome reflexes and a sixth sense for ambushes.", 0, 0.00, 1, 0.14, 0.00, 0.00, 408),
        CharacterDefinition(CharacterId.MICA, "Augmented fox", "Smiles like trouble and negotiates like a machine.", 0, 0.06, 0, 0.00, 0.05, 0.00, 360),
        CharacterDefinition(CharacterId.BRASS, "Cargo robot", "Built for capacity, upgraded for deniability.", 14, 0.00, 0, 0.00, 0.00, 0.08, 240),
        CharacterDefinition(CharacterId.ORBIT, "Signal android", "Predictive market scans hum behind glass eyes.", 0, 0.00, 1, 0.00, 0.12, 0.00, 344),
    )

    /**
     * Each city passes an id, three Ints, a Double, four hex colour strings, a descriptive phrase,
     * an ascending Int (8 for NEON_HARBOR up to 190 for PETERSBURG) and a map of exactly three
     * ItemIds to Doubles. In those maps some values are above 1.0 and some below; for example,
     * DUSTLINE has MOONSHINE at 1.35 and HEROIN at 0.82. Every map key must be an ItemId that also
     * appears in the items list.
     */
    val cities = listOf(
        City(CityId.NEON_HARBOR, 48, 44, 52, 1.02, listOf("#7DD3FC", "#F59E0B", "#102033", "#F8F6E8"), "Cook Inlet wind and mountain glare", 8, mapOf(ItemId.MDMA to 1.25, ItemId.COKE to 1.15, ItemId.MOONSHINE to 0.85)),
        City(CityId.DUSTLINE, 40, 30, 58, 0.92, listOf("#F6C65B", "#38BDF8", "#251A12", "#FFF7D1"), "Interior cold and static wind", 15, mapOf(ItemId.METH to 1.22, ItemId.MOONSHINE to 1.35, ItemId.HEROIN to 0.82)),
        City(CityId.IRON_DELTA, 56, 42, 64, 0.98, listOf("#F97316", "#64748B", "#111827", "#F8FAFC"), "Capital rain and harbor lights", 23, mapOf(ItemId.CRACK to 1.22, ItemId.K2 to 1.18, ItemId.VIAGRA to 0.90)),
        City(CityId.VELVET_STRIP, 52, 55, 50, 1.18, listOf("#FF3FB4", "#FDE047", "#201026", "#E0F2FE"), "Island fog and old dock lights", 31, mapOf(ItemId.MDMA to 1.38, ItemId.VIAGRA to 1.28, ItemId.COKE to 1.22)),
        City(CityId.RAIN_SPIRE, 60, 70, 42, 1.24, listOf("#38BDF8", "#A78BFA", "#08111E", "#E0FFFF"), "Tongass rain and ferry horns", 44, mapOf(ItemId.DMT to 1.28, ItemId.XANAX to 1.18, ItemId.WEED to 0.78)),
        City(CityId.BLACKWATER_PORT, 62, 38, 72, 1.08, listOf("#22D3EE", "#0F766E", "#06131A", "#E2E8F0"), "Valley slush and highway shadows", 52, mapOf(ItemId.HEROIN to 1.26, ItemId.MORPHINE to 1.20, ItemId.HASH to 1.10)),
        City(CityId.FROST_GATE, 45, 48, 34, 1.15, listOf("#BAE6FD", "#FB7185", "#0F172A", "#FFFFFF"), "River ice and refinery smoke", 63, mapOf(ItemId.OXYS to 1.26, ItemId.MORPHINE to 1.22, ItemId.MOONSHINE to 1.18)),
        City(CityId.SUNKEN_MARKET, 68, 28, 78, 0.90, listOf("#34D399", "#F43F5E", "#052E2B", "#DCFCE7"), "Harbor chop and island rain", 78, mapOf(ItemId.WEED to 1.30, ItemId.DABS to 1.25, ItemId.K2 to 1.20)),
        City(CityId.ASH_BOROUGH, 74, 61, 66, 1.10, listOf("#EF4444", "#94A3B8", "#111111", "#FEE2E2"), "Tundra dust and river fog", 87, mapOf(ItemId.CRACK to 1.28, ItemId.FLAKKA to 1.22, ItemId.SOMAS to 1.12)),
        City(CityId.GLASS_MESA, 50, 64, 44, 1.30, listOf("#FDE68A", "#60A5FA", "#18181B", "#FAFAF9"), "Farm roads under cold glass sky", 96, mapOf(ItemId.DMT to 1.35, ItemId.SHROOMS to 1.25, ItemId.XANAX to 1.18)),
        City(CityId.NOME, 66, 36, 61, 1.16, listOf("#FBBF24", "#60A5FA", "#1F2937", "#FEF3C7"), "Bering wind and gold-rush dust", 109, mapOf(ItemId.MOONSHINE to 1.28, ItemId.METH to 1.14, ItemId.DABS to 0.90)),
        City(CityId.SEWARD, 43, 52, 39, 1.07, listOf("#0EA5E9", "#22C55E", "#082F49", "#E0F2FE"), "Resurrection Bay mist", 118, mapOf(ItemId.HASH to 1.18, ItemId.WEED to 1.10, ItemId.COKE to 0.92)),
        City(CityId.VALDEZ, 58, 57, 48, 1.22, listOf("#93C5FD", "#F97316", "#0F172A", "#EFF6FF"), "Pipeline steel and snowfall", 127, mapOf(ItemId.OXYS to 1.20, ItemId.MORPHINE to 1.24, ItemId.K2 to 0.88)),
        City(CityId.HOMER, 37, 46, 41, 0.97, listOf("#2DD4BF", "#F472B6", "#102A2A", "#ECFEFF"), "Spit wind and gull cries", 136, mapOf(ItemId.SHROOMS to 1.25, ItemId.WEED to 1.18, ItemId.VIAGRA to 0.90)),
        City(CityId.SOLDOTNA, 42, 50, 45, 0.95, listOf("#84CC16", "#38BDF8", "#13210A", "#F7FEE7"), "Kenai River frost", 145, mapOf(ItemId.MOONSHINE to 1.22, ItemId.HASH to 1.12, ItemId.MDMA to 0.92)),
        City(CityId.CORDOVA, 54, 43, 55, 1.12, listOf("#14B8A6", "#FDE047", "#042F2E", "#CCFBF1"), "Copper River rain squalls", 154, mapOf(ItemId.DABS to 1.20, ItemId.XANAX to 1.10, ItemId.CRACK to 0.90)),
        City(CityId.UNALASKA, 72, 34, 70, 1.34, listOf("#06B6D4", "#F43F5E", "#031B24", "#CFFAFE"), "Aleutian storms and crab lights", 163, mapOf(ItemId.HEROIN to 1.28, ItemId.COKE to 1.22, ItemId.MORPHINE to 1.14)),
        City(CityId.BARROW, 64, 62, 37, 1.40, listOf("#E0F2FE", "#A78BFA", "#0B1120", "#FFFFFF"), "Polar dark and sea ice", 172, mapOf(ItemId.OXYS to 1.32, ItemId.XANAX to 1.18, ItemId.WEED to 0.75)),
        City(CityId.KOTZEBUE, 59, 49, 53, 1.26, listOf("#67E8F9", "#FACC15", "#0C1E2D", "#ECFEFF"), "Chukchi ice haze", 181, mapOf(ItemId.METH to 1.22, ItemId.SOMAS to 1.14, ItemId.SHROOMS to 0.86)),
        City(CityId.PETERSBURG, 39, 54, 36, 1.03, listOf("#22D3EE", "#34D399", "#052E2B", "#F0FDFA"), "Narrows fog and cannery lights", 190, mapOf(ItemId.WEED to 1.14, ItemId.DABS to 1.10, ItemId.DMT to 0.92)),
    )

    /**
     * The lookup scans the list from the start, so if two entries share an id the earlier one
     * wins. An id with no entry makes first throw NoSuchElementException rather than return null.
     */
    fun item(id: ItemId): ItemDefinition = items.first { it.id == id }
    /**
     * This works the same way as item(): a linear scan over the eight characters that throws
     * NoSuchElementException when nothing matches.
     */
    fun character(id: CharacterId): CharacterDefinition = characters.first { it.id == id }
    /**
     * This works the same way as item(): a linear scan over the twenty cities that throws
     * NoSuchElementException when nothing matches.
     */
    fun city(id: CityId): City = cities.first { it.id == id }
}
