/*
 * Holds an image URL template with a {photoId} placeholder.
 */
package br.com.melrevia.home.utils

object Constants {
    const val IMAGE_URL = "https://img0.autosite.example/dbimg/imgadicionalanuncio/0/{photoId}"
}
