/*
 * Two string constants, screen_name and screen_view, for screen analytics.
 */
package br.com.melrevia.home.utils

const val SCREEN_NAME = "screen_name"
const val SCREEN_VIEW = "screen_view"
