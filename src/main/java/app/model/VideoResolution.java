/*
 * Immutable width and height pair compared by value.
 */
package app.model;

import app.text.Strings;

public final class VideoResolution {
    public final int width;
    public final int height;

    public VideoResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoResolution)) {
            return false;
        }
        VideoResolution videoResolution = (VideoResolution) obj;
        return this.width == videoResolution.width && this.height == videoResolution.height;
    }

    public final int hashCode() {
        // Combines both fields as 31 * width + height, so 1920x1080 hashes to 59520 + 1080 =
        // 60600. Objects that are equal under equals always get the same hash.
        return (this.width * 31) + this.height;
    }

    /**
     * The text starts with DivVideoResolution(width=...; the height and the closing parenthesis
     * are added through Strings.appendAndBuild.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DivVideoResolution(width=");
        sb.append(this.width);
        sb.append(", height=");
        return Strings.appendAndBuild(sb, this.height, ')');
    }
}
