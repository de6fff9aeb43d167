/*
 * One palette entry: a colour string and whether it is the chosen one.
 */
package com.pelvavex.Object;

public class ColorModel {
    public String color;
    public boolean isSelected;

    public ColorModel(String color, boolean isSelected) {
        this.color = color;
        this.isSelected = isSelected;
    }
}
