/*
 * Room table (one row) of the user's consent to the agreement and privacy policy; state 1 = agreed.
 */
package com.zalvalio.cheers.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "lead")
public class LeadEntity {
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
