// Stand-in for the Google Places SDK's full-screen autocomplete screen. Built in code: a search box over a
// list of the built-in places whose name or country holds the typed text. Picking one returns RESULT_OK with
// the place (only the requested fields); leaving without a pick returns RESULT_CANCELED with an empty Intent.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    // name, country, latitude, longitude
    private static final Object[][] PLACES = {
            {"New Delhi", "India", 28.6139, 77.2090},
            {"Mumbai", "India", 19.0760, 72.8777},
            {"Varanasi", "India", 25.3176, 82.9739},
            {"Kathmandu", "Nepal", 27.7172, 85.3240},
            {"Singapore", "Singapore", 1.3521, 103.8198},
            {"Tokyo", "Japan", 35.6762, 139.6503},
            {"Sydney", "Australia", -33.8688, 151.2093},
            {"Dubai", "United Arab Emirates", 25.2048, 55.2708},
            {"London", "United Kingdom", 51.5074, -0.1278},
            {"Berlin", "Germany", 52.5200, 13.4050},
            {"New York", "United States", 40.7128, -74.0060},
            {"Los Angeles", "United States", 34.0522, -118.2437},
            {"Toronto", "Canada", 43.6532, -79.3832},
            {"Sao Paulo", "Brazil", -23.5505, -46.6333},
    };

    private final List<Object[]> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaving without a pick (Back) hands back an empty Intent.
        setResult(RESULT_CANCELED, new Intent());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search a place");
        search.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(shown.get(position)));
        filter("");
    }

    private void filter(String text) {
        String query = text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (Object[] place : PLACES) {
            String label = place[0] + ", " + place[1];
            if (label.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(place);
                adapter.add(label);
            }
        }
    }

    private void pick(Object[] place) {
        ArrayList<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Intent result = new Intent();
        if (fields != null && fields.contains(Place.Field.NAME.name())) {
            result.putExtra(Autocomplete.EXTRA_NAME, (String) place[0]);
        }
        if (fields != null && fields.contains(Place.Field.LAT_LNG.name())) {
            result.putExtra(Autocomplete.EXTRA_LAT, (Double) place[2]);
            result.putExtra(Autocomplete.EXTRA_LNG, (Double) place[3]);
        }
        // Only RESULT_OK or RESULT_CANCELED ever comes back here, whereas the Places SDK's screen
        // can also end with its RESULT_ERROR code and a status.
        setResult(RESULT_OK, result);
        finish();
    }

}
