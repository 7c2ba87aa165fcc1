/*
 * Constants for an ad-server client: a URL-matching regex with a null-safe check, plus endpoint
 * strings built once when the class loads by joining single-character string fields with a host
 * name and query values.
 */
package com.ralrirex.app_advertise.Intertial.constant;

import java.util.regex.Pattern;

public class Utils {

    /**
     * The whole string must start with one of the listed scheme prefixes, then have one or more
     * allowed characters or %XX escapes, optionally ending with one punctuation mark and a blank.
     */
    private static final String URL_REGEX = "^((((https?|ftps?|gopher|telnet|nntp)://)|(mailto:|news:|api))(%[0-9A-Fa-f]{2}|[-()_.!~*';/?:@&=+$,A-Za-z0-9])+)([).!';/?:,]\\p{Blank})?$";
    public static String ch_h = "h";
    public static String ch_p = "p";
    public static String ch_o = "o";
    public static String ch_d = "d";
    public static String ch_l = "l";
    public static String ch_y = "y";
    public static String ch_c = "c";
    public static String ch_m = "m";
    public static String ch_b = "b";
    public static String ch_t = "t";
    public static String ch_n = "n";
    public static String ch_s = "s";
    public static String ch_question = "?";
    public static String ch_dot = ".";
    public static String ch_colon = ":";
    public static String ch_slash = "/";

    public static String ch_i = "i";
    public static String ch_e = "e";
    public static String ch_r = "r";
    public static String ch_k = "k";
    public static String ch_S = "S";
    public static String ch_a = "a";
    public static String ch_w = "w";
    public static String ch_open_paren = "(";
    public static String ch_close_paren = ")";
    public static String ch_equals = "=";
    public static String ch_amp = "&";

    public static String ch_9 = "9";
    public static String ch_underscore = "_";
    public static String ch_app_id = "APP_ID_PLACEHOLDER";



    public static String host = "api.adserver.example";
    /**
     * Static initializers run in declaration order, and a forward reference by simple name would
     * not compile, so host and the single-character fields must stay above this line. Reassigning
     * a ch_ field later does not change the strings already built here.
     */
    public static String base_url = ch_h+ch_t+ch_t+ch_p+ch_s+ch_colon+ch_slash+ch_slash+host+ch_slash+ch_t+ch_o+ch_p+ch_slash;
    /**
     * Builds on base_url by appending a path and a query with key and app_id parameters joined by
     * "&".
     */
    public static String main_api_adver = base_url+ch_c+ch_o+ch_n+ch_t+ch_a+ch_c+ch_t+ch_d+ch_a+ch_t+ch_a+ch_dot+ch_p+ch_h+ch_p
            +ch_question+ch_k+ch_e+ch_y+ch_equals+"API_KEY_PLACEHOLDER"+ch_amp+
            ch_a+ch_p+ch_p+ch_underscore+ch_i+ch_d+ch_equals+ch_app_id;
    public static String app_logo_url = base_url+"AppLogo/";
    public static String app_banner_url = base_url+"AppBanner/";


    private static final Pattern URL_PATTERN = Pattern.compile(URL_REGEX);

    public static boolean urlValidator(String url) {
        if (url == null) {
            return false;
        }
        return URL_PATTERN.matcher(url).matches();
    }
}
