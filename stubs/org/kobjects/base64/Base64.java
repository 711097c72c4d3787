// Stand-in for kobjects' Base64 (not served by any registry): the app only calls
// encode(byte[]) and decode(String); both hand on to java.util.Base64.
package org.kobjects.base64;

/** Static Base64 helpers with the kobjects signatures the app uses. */
public final class Base64 {

    private Base64() {
    }

    /** Encodes the bytes as standard Base64 text without line breaks. */
    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /** Decodes Base64 text, skipping whitespace and line breaks as the MIME decoder does. */
    public static byte[] decode(String s) {
        return java.util.Base64.getMimeDecoder().decode(s);
    }
}
