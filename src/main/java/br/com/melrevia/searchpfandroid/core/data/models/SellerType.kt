/*
 * Maps integer seller codes to constants; any unmatched code, including 4, becomes ERROR.
 */
package br.com.melrevia.searchpfandroid.core.data.models

enum class SellerType(val value: Int) {
	PF(1),
	PJ(2),
	DEALERSHIP(3),
	CAR_RENTAL(5),
	ERROR(0);

	companion object {
		fun valueOf(value: Int) = when (value) {
			1 -> PF
			2 -> PJ
			3 -> DEALERSHIP
			5 -> CAR_RENTAL
			else -> ERROR
		}
	}
}
