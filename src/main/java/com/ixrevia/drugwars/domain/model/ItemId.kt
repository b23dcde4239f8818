/*
 * Names every tradeable item. Saved inventories and markets hold the constant names, so a rename
 * leaves older saves unmatched.
 */
package com.ixrevia.drugwars.domain.model

/** Every item of GameCatalog.items; label is the name shown to the player. */
enum class ItemId(val label: String) {
    WEED("Weed"),
    COKE("Coke"),
    HASH("Hash"),
    LUDES("Ludes"),
    METH("Meth"),
    HEROIN("Heroin"),
    OXYS("Oxys"),
    VIAGRA("Viagra"),
    K2("K2"),
    CRACK("Crack"),
    DABS("Dabs"),
    MOONSHINE("Moonshine"),
    MDMA("MDMA"),
    FLAKKA("Flakka"),
    DMT("DMT"),
    SHROOMS("Shrooms"),
    SOMAS("Somas"),
    XANAX("Xanax"),
    MORPHINE("Morphine"),
}
