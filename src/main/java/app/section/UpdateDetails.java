/*
 * Holds six optional strings for kotlinx serialization, decoded by SixStringSerializer through
 * Companion. Unlike the other records here, the constructor throws nothing for absent fields: each
 * bit in flags decides whether its argument is kept or replaced by null. equals, hashCode and
 * toString then treat every field as nullable, in the same field order.
 */
package app.section;

import kotlinx.serialization.Serializable;

import app.text.ObfuscatedStrings;
import app.lib.util.ClassLoaderUtil;

/**
 * Serializable record of six optional strings; a field missing from the input stays null.
 */
@Serializable
public final class UpdateDetails {
    public static final UpdateDetailsCompanion Companion = new UpdateDetailsCompanion();

    public final String title;

    public final String message;

    public final String positiveButton;

    public final String negativeButton;

    public final String neutralButton;

    public final String imageUrl;

    /**
     * Bit positions follow field order: 1 title, 2 message, 4 positiveButton, 8 negativeButton, 16
     * neutralButton, 32 imageUrl.
     */
    public UpdateDetails(int flags, String title, String message, String positiveButton, String negativeButton, String neutralButton, String imageUrl) {
        // A clear bit stores null even when a non-null argument is passed; e.g. flags 5 keeps only
        // title and positiveButton.
        if ((flags & 1) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }

        if ((flags & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }

        if ((flags & 4) == 0) {
            this.positiveButton = null;
        } else {
            this.positiveButton = positiveButton;
        }

        if ((flags & 8) == 0) {
            this.negativeButton = null;
        } else {
            this.negativeButton = negativeButton;
        }

        if ((flags & 16) == 0) {
            this.neutralButton = null;
        } else {
            this.neutralButton = neutralButton;
        }

        if ((flags & 32) == 0) {
            this.imageUrl = null;
        } else {
            this.imageUrl = imageUrl;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateDetails)) return false;
        UpdateDetails otherUpdateDetails = (UpdateDetails) other;
        // Null-tolerant comparison, so two instances missing the same fields compare equal.
        if (!ClassLoaderUtil.safeEquals(this.title, otherUpdateDetails.title)) return false;
        if (!ClassLoaderUtil.safeEquals(this.message, otherUpdateDetails.message)) return false;
        if (!ClassLoaderUtil.safeEquals(this.positiveButton, otherUpdateDetails.positiveButton)) return false;
        if (!ClassLoaderUtil.safeEquals(this.negativeButton, otherUpdateDetails.negativeButton)) return false;
        if (!ClassLoaderUtil.safeEquals(this.neutralButton, otherUpdateDetails.neutralButton)) return false;
        if (!ClassLoaderUtil.safeEquals(this.imageUrl, otherUpdateDetails.imageUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Each step multiplies the running value by 31 before the next field is added, giving a
        // polynomial over the six fields in order.
        int result = (title == null ? 0 : title.hashCode()) * 31;

        String message = this.message;
        int messageHash = message == null ? 0 : message.hashCode();
        result = (result + messageHash) * 31;

        String positiveButton = this.positiveButton;
        int positiveButtonHash = positiveButton == null ? 0 : positiveButton.hashCode();
        result = (result + positiveButtonHash) * 31;

        String negativeButton = this.negativeButton;
        int negativeButtonHash = negativeButton == null ? 0 : negativeButton.hashCode();
        result = (result + negativeButtonHash) * 31;

        String neutralButton = this.neutralButton;
        int neutralButtonHash = neutralButton == null ? 0 : neutralButton.hashCode();
        result = (result + neutralButtonHash) * 31;

        String imageUrl = this.imageUrl;
        int imageUrlHash = imageUrl != null ? imageUrl.hashCode() : 0;
        // Int arithmetic wraps: title "a" with all else null gives 97 * 31^5 = 2777027647, which
        // overflows to -1517939649; imageUrl "a" alone gives 97.
        return result + imageUrlHash;
    }

    @Override
    public String toString() {
        // Fields are concatenated as they are, so a missing field appears as the text null.
        return ObfuscatedStrings.getString("azC") + this.title
                + ObfuscatedStrings.getString("azy") + this.message
                + ObfuscatedStrings.getString("azH") + this.positiveButton
                + ObfuscatedStrings.getString("azP") + this.negativeButton
                + ObfuscatedStrings.getString("az4") + this.neutralButton
                + ObfuscatedStrings.getString("azv") + this.imageUrl
                + ')';
    }
}
