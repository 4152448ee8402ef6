/*
 * Row kinds whose ordinals serve as list view-type numbers.
 */
package br.com.melrevia.androidapp.ui.adapter;

public enum RowType {
    HEADER,
    ITEM,
    GALLERY,
    THUMBNAIL
}
