package ui.attrs;

/**
 * Holds one shared table of twelve integer attribute ids; the array reference is final, but any
 * caller can still change its elements.
 */
public abstract class ThemeAttrs {
    public final static int[] themeAttrs = {
            16842948,
            16842987,
            16842993,
            2130969080,
            2130969081,
            2130969082,
            2130969083,
            2130969084,
            2130969242,
            2130969567,
            2130969630,
            2130969645,
    };
}
