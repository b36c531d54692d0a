/*
 * Room table (one row) of the teen mode: state 1 = on, and its password.
 */
package com.zalvalio.cheers.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "mode")
public class ModeEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int state;
    private String password;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
