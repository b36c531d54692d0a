/*
 * Stand-in for com.zaaach.citypicker.model.LocatedCity (CityPicker library, not served): the city
 * found by the app's location lookup, shown as the picker's first entry.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
