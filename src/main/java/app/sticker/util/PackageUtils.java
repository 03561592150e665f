/*
 * Always returns true, so every pack takes the share-based details path.
 */
package app.sticker.util;

public class PackageUtils {
    /** Packs open in the share-based details screen, which serves every pack. */
    public static boolean useThirdPartyDetails() {
        return true;
    }
}
