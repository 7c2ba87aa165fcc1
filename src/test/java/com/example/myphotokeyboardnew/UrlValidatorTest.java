/*
 * Checks Utils.urlValidator from the ad library: well-formed http and https URLs pass, while null,
 * plain words and a host containing a space are rejected.
 */
package com.example.myphotokeyboardnew;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrirex.app_advertise.Intertial.constant.Utils;

import org.junit.Test;

public class UrlValidatorTest {

    @Test
    public void acceptsWellFormedUrlsOnly() {
        assertTrue(Utils.urlValidator("https://example.com/path?a=1&b=2"));
        assertTrue(Utils.urlValidator("http://example.com"));
        assertFalse(Utils.urlValidator(null));
        assertFalse(Utils.urlValidator("not a url"));
        assertFalse(Utils.urlValidator("https://exa mple.com"));
    }
}
