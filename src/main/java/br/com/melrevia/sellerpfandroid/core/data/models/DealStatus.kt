/*
 * Fixed status values, each built from a number and two strings; INCOMPLETE and WAITING_PAYMENT
 * share number 0, so the number alone cannot tell them apart.
 */
package br.com.melrevia.sellerpfandroid.core.data.models

object DealStatus {
    val ACTIVE = Status(1, "Ativo", "ativo")
    val INCOMPLETE = Status(0, "Aguardando confirmação", "incompleto")
    val IN_ANALYSIS = Status(7, "A verificar", "em análise")
    val FRAUD = Status(8, "Fraude", "em análise")
    val EXPIRED = Status(9, "Inativo (não renovou)", "expirado")
    val WAITING_PAYMENT = Status(0, "Aguardando confirmação", "aguardando pagamento")
}
