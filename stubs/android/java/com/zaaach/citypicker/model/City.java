/*
 * Stand-in for com.zaaach.citypicker.model.City (CityPicker library, not served): a city that the
 * picker lists and hands to OnPickListener.onPick.
 */
package com.zaaach.citypicker.model;

public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }
}
