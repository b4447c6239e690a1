package activities;

/**
 * A sound pool's load state: loaded turns true once SoundLoadListener hears the pool finish a load.
 */
public final class SoundLoader {
    public boolean loaded;
}
