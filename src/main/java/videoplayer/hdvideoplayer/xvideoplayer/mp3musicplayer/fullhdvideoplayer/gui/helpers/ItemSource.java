package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.helpers;

/**
 * The type {@link ItemSourceFunction} hands back; no code calls a member of it.
 */
public class ItemSource {
}
