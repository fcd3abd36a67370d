/*
 * Stands in for the game's Identifier: a namespace and a path, written as namespace:path.
 */
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /** Reads namespace:path; text without a colon is in the minecraft namespace, as in the game. */
    public static Identifier parse(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", text)
                : new Identifier(text.substring(0, colon), text.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
