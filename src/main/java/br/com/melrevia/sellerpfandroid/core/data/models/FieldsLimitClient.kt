package br.com.melrevia.sellerpfandroid.core.data.models

/**
 * Limits for one client: a maximum price value and a maximum km value.
 */
data class FieldsLimitClient(val maxValuePrice: Double, val maxValueKm: Int)
