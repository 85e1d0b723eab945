// Stand-in for the colour picker library's swatch shape enum (com.github.dhaval2404.colorpicker).
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    SQAURE,
    CIRCLE
}
