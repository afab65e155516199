// Stand-in for the playback engine's renderer: a device on the network that playback can be sent to.
package org.videolan.libvlc;

public class RendererItem {
    public final String name;
    public final String displayName;
    public final String type;

    public RendererItem(String name, String displayName, String type) {
        this.name = name;
        this.displayName = displayName;
        this.type = type;
    }
}
