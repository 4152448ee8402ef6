package br.com.melrevia.home.home

/**
 * Where on the home screen a tracked click happened.
 */
enum class TrackingWhere(val location: String) {
    HEADER_HOME("header_home")
}
