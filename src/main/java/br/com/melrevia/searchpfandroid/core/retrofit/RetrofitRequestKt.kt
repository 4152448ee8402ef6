/*
 * Declares an empty class with no members or behavior.
 */
package br.com.melrevia.searchpfandroid.core.retrofit

class RetrofitRequestKt {
}
