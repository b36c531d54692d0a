/*
 * Request body naming one party room by its raceno.
 */
package com.zalvalio.cheers.entity;

public class RacenoBody {
    private String raceno;

    public String getRaceno() {
        return raceno;
    }

    public void setRaceno(String raceno) {
        this.raceno = raceno;
    }
}
