// Stand-in for the Google Places SDK's autocomplete screen mode
// (com.google.android.libraries.places.widget.model.AutocompleteActivityMode).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
