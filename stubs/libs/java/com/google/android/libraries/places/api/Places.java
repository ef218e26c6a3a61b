// Stand-in for the Google Places SDK's entry point (com.google.android.libraries.places.api.Places), whose
// served versions no longer hold the Autocomplete widget API the app calls. The key is only kept: no lookup
// leaves the app; the stand-in's autocomplete screen searches a small built-in place list.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
