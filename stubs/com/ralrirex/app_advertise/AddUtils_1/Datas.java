// Stand-in for the maker's ad library (not rebuilt here): flags that tell the start screen to close.
package com.ralrirex.app_advertise.AddUtils_1;

public class Datas {
    public static boolean is_from_dialog_back = false;
    public static boolean is_from_back = false;
}
