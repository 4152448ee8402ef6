/*
 * Enumerates three slot keys: Tabs, Divider and Indicator.
 */
package br.com.melrevia.ids.ui.composition.organism.navigation

internal enum class IdsTabSlots { Tabs, Divider, Indicator }
