// Replacement for the colour picker library (not served): told of each colour the user picks.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
