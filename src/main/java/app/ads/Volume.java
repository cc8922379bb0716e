package app.ads;

/**
 * The left and right volumes given to every music and effect player.
 */
public final class Volume {
    /**
     * Range 0 to 1, as MediaPlayer.setVolume takes it; 1 is full volume.
     */
    public static float left = 1f;
    public static float right = 1f;
}
