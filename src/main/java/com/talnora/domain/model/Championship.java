/*
 * Championships, each holding a fixed numeric id returned by getId; the ids are 1, 2, 3 and 19.
 */
package com.talnora.domain.model;

public enum Championship {

    MOTO_3(1),
    MOTO_2(2),
    MOTO_GP(3),
    MOTO_E(19);

    private final int id;

    Championship(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }


}
