package app.ads;

/**
 * Four priority levels; ordinal and compareTo follow declaration order, with LOW first.
 */
public enum Priority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
