/*
 * Lists input field kinds with numeric ids; fromId scans all values and maps any unknown id, such
 * as 42, to DEFAULT.
 */
package br.com.melrevia.androidapp.util;

public enum FieldType {
	DEFAULT(0),
	PRICE(1),
	PLATE(2),
	PHONE(3),
	CPF(4),
	CEP(5),
	CREDIT_CARD(6),
	EMAIL(7),
	CELLPHONE(8),
	PASSWORD(9),
	NAME(10);

	private int id;

	private FieldType(int id) {
		this.id = id;
	}

	public static FieldType fromId(int id) {
		for (FieldType field : values()) {
			if (field.id == id)
				return field;
		}
		return DEFAULT;
	}
}
