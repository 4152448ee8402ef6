/*
 * Two lead kinds: a plain contact lead or a financing one.
 */
package br.com.melrevia.androidapp.model.enums;

public enum LeadType {
    LEAD,
    FINACING
}
