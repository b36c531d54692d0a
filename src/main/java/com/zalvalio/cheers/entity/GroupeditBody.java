/*
 * Request body naming one system notice by its id.
 */
package com.zalvalio.cheers.entity;

public class GroupeditBody {
    private String _id;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
