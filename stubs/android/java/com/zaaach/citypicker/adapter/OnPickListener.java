/*
 * Stand-in for com.zaaach.citypicker.adapter.OnPickListener (CityPicker library, not served):
 * onPick gets the chosen entry, onLocate asks the app to locate (it answers with
 * CityPicker.locateComplete), onCancel tells that the picker was closed without a choice.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
