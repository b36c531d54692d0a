/*
 * Room table (one row) of the user's identity state.
 */
package com.zalvalio.cheers.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "identity")
public class IdentityEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int state;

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
}
