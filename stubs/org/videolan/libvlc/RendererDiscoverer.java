// Stand-in for the playback engine's renderer discovery: finds cast devices on the local network through the platform's DNS-SD.
package org.videolan.libvlc;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class RendererDiscoverer {
    /**
     * Added and deleted renderers arrive through two direct callbacks here, unlike libvlc, where
     * the listener gets RendererDiscoverer.Event objects whose type tells ItemAdded from
     * ItemDeleted and which carry the item.
     */
    public interface EventListener {
        void onItemAdded(RendererItem item);

        void onItemDeleted(RendererItem item);
    }

    public static final String SERVICE_TYPE = "_googlecast._tcp";

    private final NsdManager mNsd;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<RendererItem> mItems = new ArrayList<>();
    private EventListener mListener;
    private boolean mStarted;

    // Found and lost services are handed on on the main thread.
    private final NsdManager.DiscoveryListener mDiscovery = new NsdManager.DiscoveryListener() {
        @Override
        public void onServiceFound(NsdServiceInfo info) {
            mHandler.post(() -> {
                RendererItem item = new RendererItem(info.getServiceName(), info.getServiceName(), SERVICE_TYPE);
                mItems.add(item);
                if (mListener != null) {
                    mListener.onItemAdded(item);
                }
            });
        }

        @Override
        public void onServiceLost(NsdServiceInfo info) {
            mHandler.post(() -> {
                for (RendererItem item : new ArrayList<>(mItems)) {
                    if (item.name.equals(info.getServiceName())) {
                        mItems.remove(item);
                        if (mListener != null) {
                            mListener.onItemDeleted(item);
                        }
                    }
                }
            });
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
        }

        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            mStarted = false;
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        }
    };

    /**
     * The constructor takes a Context here and searches only for the one cast service type, unlike
     * libvlc, where a RendererDiscoverer is built from a LibVLC instance and a discoverer name
     * taken from RendererDiscoverer.list.
     */
    public RendererDiscoverer(Context context) {
        mNsd = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    public boolean start() {
        if (!mStarted && mNsd != null) {
            mStarted = true;
            mNsd.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscovery);
        }
        return mStarted;
    }

    public void stop() {
        if (mStarted) {
            mStarted = false;
            mNsd.stopServiceDiscovery(mDiscovery);
            mItems.clear();
        }
    }

    public RendererItem[] getItems() {
        return mItems.toArray(new RendererItem[0]);
    }
}
