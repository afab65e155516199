/*
 * A bottom sheet listing the cast devices that libVLC's RendererDiscoverer finds. Discovery starts
 * in onCreateView and stops in onDestroyView. In between, the onItemAdded and onItemDeleted events
 * keep the renderers list and its adapter in step. Choosing a row, or the dialog's own control
 * that goes through the same listener, sets the renderer on the playing service's player and
 * closes the sheet.
 */
package videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.binding.RendererItemBinding;
import app.ui.binding.RenderersDialogBinding;

import org.videolan.libvlc.RendererDiscoverer;
import org.videolan.libvlc.RendererItem;

import java.util.ArrayList;
import java.util.Arrays;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.PlaybackService;

/**
 * The renderers (cast devices) the engine finds on the network: a tap sends playback there, the
 * button brings it back to this device.
 */
public class RenderersDialog extends BottomSheetDialogFragment implements RendererDiscoverer.EventListener {
    /**
     * Implemented by the listener field, which is handed to the dialog's binding and to every
     * row's binding.
     */
    public interface RendererListener {
        void onRendererClick(RendererItem item);

        /** item is where playback goes, null for this device. */
        void onRendererSelected(RendererItem item);
    }

    private final ArrayList<RendererItem> renderers = new ArrayList<>();
    private RendererDiscoverer discoverer;
    private RecyclerView.Adapter<RendererHolder> adapter;

    /**
     * A click and a selection do the same thing: both switch the renderer and close the sheet.
     */
    private final RendererListener listener = new RendererListener() {
        @Override
        public void onRendererClick(RendererItem item) {
            onRendererSelected(item);
        }

        @Override
        public void onRendererSelected(RendererItem item) {
            // Goes through the service's static instance, so playback is redirected wherever the
            // player is running.
            PlaybackService.instance.mediaPlayer.setRenderer(item);
            dismiss();
        }
    };

    public static void show(FragmentActivity activity) {
        new RenderersDialog().show(activity.getSupportFragmentManager(), "renderers");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RenderersDialogBinding binding = RenderersDialogBinding.inflate(inflater, container, false);
        binding.setListener(listener);
        // The adapter reads renderers directly, so every change to that list must be followed by a
        // notify call, as the discovery callbacks do.
        adapter = new RecyclerView.Adapter<RendererHolder>() {
            @Override
            public RendererHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RendererHolder(RendererItemBinding.inflate(inflater, parent, false));
            }

            @Override
            public void onBindViewHolder(RendererHolder holder, int position) {
                holder.binding.setItem(renderers.get(position));
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return renderers.size();
            }
        };
        binding.renderersList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.renderersList.setAdapter(adapter);
        discoverer = new RendererDiscoverer(inflater.getContext());
        // The listener is set before start, so devices found from the first moment reach
        // onItemAdded.
        discoverer.setEventListener(this);
        discoverer.start();
        // Devices the discoverer already knows are added before the view is returned, so the first
        // layout shows them without any notify call.
        renderers.addAll(Arrays.asList(discoverer.getItems()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Discovery stops with the view, matching the start in onCreateView, which makes a new
        // discoverer each time.
        discoverer.stop();
        super.onDestroyView();
    }

    @Override
    public void onItemAdded(RendererItem item) {
        renderers.add(item);
        // New devices are appended, so the inserted position is the last index.
        adapter.notifyItemInserted(renderers.size() - 1);
    }

    @Override
    public void onItemDeleted(RendererItem item) {
        // indexOf matches by equals and gives -1 for a device not in the list; that case changes
        // nothing.
        int position = renderers.indexOf(item);
        if (position >= 0) {
            renderers.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    /**
     * An inner class, so each row can reach the dialog's listener.
     */
    class RendererHolder extends RecyclerView.ViewHolder {
        final RendererItemBinding binding;

        RendererHolder(RendererItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.setListener(listener);
        }
    }
}
