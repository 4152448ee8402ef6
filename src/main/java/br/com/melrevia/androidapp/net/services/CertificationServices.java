/*
 * Declares one GET endpoint returning certification data as a Cpo.
 */
package br.com.melrevia.androidapp.net.services;

import br.com.melrevia.androidapp.model.Cpo;

import retrofit2.http.GET;

public interface CertificationServices {

    @GET("/rest/cpo/v1/certification")
    Cpo getAllCpos();
}
