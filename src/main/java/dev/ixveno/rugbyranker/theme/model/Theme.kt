/*
 * The theme choices; SettingsStore stores one by name, SYSTEM when none is stored.
 */
package dev.ixveno.rugbyranker.theme.model

enum class Theme {
    SYSTEM,
    LIGHT,
    DARK
}
