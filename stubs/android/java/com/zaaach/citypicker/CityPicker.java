/*
 * Stand-in for com.zaaach.citypicker.CityPicker (CityPicker library, not served): a full-screen
 * dialog fragment that lists the located city first, then the hot cities and a built-in list of
 * major cities, filtered by a search box (a typed name that the list lacks can be picked as is).
 * A later CityPicker.from(same host).locateComplete(...) finds the open picker by its tag and
 * fills in the located entry.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";
    /** The state locateComplete gets when the location lookup succeeded. */
    private static final int LOCATE_SUCCESS = 132;
    /** Municipalities, provincial capitals and other large cities, as "city/province". */
    private static final String CITIES = "北京/北京,上海/上海,天津/天津,重庆/重庆,广州/广东,深圳/广东,"
            + "东莞/广东,佛山/广东,杭州/浙江,宁波/浙江,温州/浙江,南京/江苏,苏州/江苏,无锡/江苏,成都/四川,"
            + "武汉/湖北,西安/陕西,长沙/湖南,郑州/河南,济南/山东,青岛/山东,沈阳/辽宁,大连/辽宁,"
            + "哈尔滨/黑龙江,长春/吉林,石家庄/河北,太原/山西,呼和浩特/内蒙古,合肥/安徽,福州/福建,"
            + "厦门/福建,南昌/江西,南宁/广西,海口/海南,三亚/海南,贵阳/贵州,昆明/云南,拉萨/西藏,"
            + "兰州/甘肃,西宁/青海,银川/宁夏,乌鲁木齐/新疆,香港/香港,澳门/澳门,台北/台湾";

    private final FragmentManager fragmentManager;
    private boolean animation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<City> hotCities;
    private OnPickListener listener;

    private CityPicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity.getSupportFragmentManager());
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.getChildFragmentManager());
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    /** Window animation style of the picker, used when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        animationStyle = style;
        return this;
    }

    /** The located city to show; null makes the picker ask OnPickListener.onLocate. */
    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<City> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        if (old instanceof DialogFragment) ((DialogFragment) old).dismissAllowingStateLoss();
        PickerDialog dialog = new PickerDialog();
        dialog.windowAnimation = animation ? animationStyle : 0;
        dialog.located = locatedCity;
        dialog.locateState = locatedCity != null ? LOCATE_SUCCESS : 0;
        dialog.hot = hotCities;
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
    }

    /** Gives the open picker the result of a location lookup; state 132 means it succeeded. */
    public void locateComplete(LocatedCity city, int state) {
        Fragment f = fragmentManager.findFragmentByTag(TAG);
        if (f instanceof PickerDialog) ((PickerDialog) f).locationChanged(city, state);
    }

    /** The picker screen. */
    public static class PickerDialog extends DialogFragment {
        int windowAnimation;
        LocatedCity located;
        int locateState;
        List<City> hot;
        OnPickListener listener;
        private final List<City> shown = new ArrayList<>();
        private ArrayAdapter<String> adapter;
        private EditText search;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            LinearLayout bar = new LinearLayout(requireContext());
            search = new EditText(requireContext());
            search.setHint("输入城市名");
            search.setSingleLine();
            bar.addView(search, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView cancel = new TextView(requireContext());
            cancel.setText("取消");
            cancel.setPadding(32, 24, 32, 24);
            cancel.setOnClickListener(v -> requireDialog().cancel());
            bar.addView(cancel);
            root.addView(bar);
            ListView list = new ListView(requireContext());
            adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> pick(position));
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    fill();
                }
            });
            fill();
            if (located == null && listener != null) listener.onLocate();
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = requireDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (windowAnimation != 0 && dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(windowAnimation);
            }
            return dialog;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (listener != null) listener.onCancel();
        }

        void locationChanged(LocatedCity city, int state) {
            located = city;
            locateState = state;
            if (adapter != null) fill();
        }

        /** Row 0 is the located city; then the typed name if no city matches it exactly, hot and listed cities. */
        private void fill() {
            String query = search.getText().toString().trim();
            shown.clear();
            List<String> labels = new ArrayList<>();
            shown.add(located);
            labels.add(located != null && locateState == LOCATE_SUCCESS ? "定位城市：" + located.getName()
                    : locateState == 0 ? "正在定位…" : "定位失败，点击重试");
            List<City> all = new ArrayList<>();
            if (hot != null) all.addAll(hot);
            for (String entry : CITIES.split(",")) {
                String[] parts = entry.split("/");
                all.add(new City(parts[0], parts[1], null));
            }
            boolean exact = false;
            for (City c : all) {
                if (!c.getName().contains(query)) continue;
                exact |= c.getName().equals(query);
                shown.add(c);
                labels.add(c.getName());
            }
            if (!query.isEmpty() && !exact) {
                shown.add(1, new City(query, null, null));
                labels.add(1, query);
            }
            adapter.clear();
            adapter.addAll(labels);
        }

        private void pick(int position) {
            City city = shown.get(position);
            if (position == 0 && (city == null || locateState != LOCATE_SUCCESS)) {
                locateState = 0;
                fill();
                if (listener != null) listener.onLocate();
                return;
            }
            dismissAllowingStateLoss();
            if (listener != null) listener.onPick(position, city);
        }
    }
}
