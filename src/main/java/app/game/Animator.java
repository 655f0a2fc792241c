package app.game;

/** The title screen only creates it and drops it again; it has no state of its own yet. */
public final class Animator {
}
