package app.ads;

public final class StringUtils {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
