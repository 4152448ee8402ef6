package br.com.melrevia.androidapp.model.enums;

/**
 * Gender of a user;
 */

public enum Gender {MASCULINO, FEMININO}
