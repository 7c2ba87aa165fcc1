// Stand-in for the maker's ad library (not rebuilt here): the shared ad counters the screens count up.
package com.ralrirex.app_advertise.AddUtils_1;

public class All_Banner_Data {
    public static int ads_count_native = 0;
    public static int ads_count_Inter = 0;
    public static int ads_count_BANNER = 0;
    public static int ads_count_native_banner = 0;
}
