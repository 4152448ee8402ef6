/*
 * Names three horizontal text alignments: left, right and center.
 */
package br.com.melrevia.ids.ui.component.atoms.text

enum class TextAlignment {
    Left,
    Right,
    Center
}
