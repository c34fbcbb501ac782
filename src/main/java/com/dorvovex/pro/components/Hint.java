/*
 * Holds a single hint text; GameController creates one with no text set.
 */
package com.dorvovex.pro.components;

public class Hint {
    public String text;
}
