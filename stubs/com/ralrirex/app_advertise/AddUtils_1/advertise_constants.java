// Stand-in for the maker's ad library (not rebuilt here): set once the splash has opened the next screen.
package com.ralrirex.app_advertise.AddUtils_1;

public class advertise_constants {
    public static boolean is_activity_changed = false;
}
