/*
 * Declares an empty final class with no fields or methods.
 */
package br.com.melrevia.androidapp.app;

public final class MelreViaBaseApplication_ComponentTreeDeps {
}
