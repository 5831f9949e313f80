// Part of the small stand-in for the colour picker library (com.flask.colorpicker), which no
// registry here serves: only the members that the editor calls.
package com.flask.colorpicker;

public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
