/*
 * Binds a login dialog layout to two variables: the dialog controller and the login data it shows.
 * setVariable stores either one, sets a dirty bit (1 for the controller, 2 for the data, 4 from
 * invalidateAll) and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock and refreshes only the views tied to the bits that were set. The controller side
 * wires the login and cancel buttons through reusable listener objects and sets the store
 * checkbox. The data side fills the username and message text and chooses which store-related
 * views are visible.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import org.videolan.libvlc.Dialog;
import org.videolan.libvlc.util.AndroidUtil;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerLoginDialog;

import app.resources.ViewIds;

public class LoginDialogBinding extends LoginBindingBase {

    /**
     * Maps three view ids to fixed slots in the ten-entry array that mapBindings fills; the
     * constructor reads slots 7 and 8 as text input layouts and slot 9 as the password field.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Created lazily in executeBindings and reused on later passes, with only its target replaced.
     */
    public LoginClickListener loginClickListener;
    public CancelClickListener cancelClickListener;
    // Each bit marks a variable whose bindings still have to be refreshed.
    public long dirtyFlags = -1L;
    public final ScrollView scrollView;

    static {
        viewIdIndexes.put(ViewIds.login_container, 7);
        viewIdIndexes.put(ViewIds.password_container, 8);
        viewIdIndexes.put(ViewIds.password, 9);
    }

    public LoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are mapped with no included layouts; the private constructor then casts each
        // slot to its view type, so a layout whose views have other types fails with
        // ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }

    private LoginDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[5], (EditText) bindings[2], (TextInputLayout) bindings[7], (EditText) bindings[9], (TextInputLayout) bindings[8], (CheckBox) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        // The views are now held in fields, so their layout tags are cleared.
        loginButton.setTag(null);
        cancelButton.setTag(null);
        usernameView.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        storeCheckBox.setTag(null);
        dialogTextView.setTag(null);
        storeNoteView.setTag(null);
        // Tags the root with this binding so the data binding library can return it for this view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The bits are read and cleared together under the lock, so a setVariable call during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoPlayerLoginDialog videoPlayerLoginDialog = this.loginDialog;
        Dialog.LoginDialog loginDialogData = this.dialogData;
        String defaultUsername = null;
        int visibility = 0;
        boolean store;
        LoginClickListener loginListener;
        CancelClickListener cancelListener;
        // Bit 1 or 4 means the controller changed or everything was invalidated; with a null
        // controller both listeners stay null and the checkbox ends up unchecked.
        if ((flags & 5) != 0 && videoPlayerLoginDialog != null) {
            store = videoPlayerLoginDialog.store();
            loginListener = this.loginClickListener;
            if (loginListener == null) {
                loginListener = new LoginClickListener();
                this.loginClickListener = loginListener;
            }
            // The target is set before the listener is attached below, so a click reaches the
            // current controller.
            loginListener.target = videoPlayerLoginDialog;
            cancelListener = this.cancelClickListener;
            if (cancelListener == null) {
                cancelListener = new CancelClickListener();
                this.cancelClickListener = cancelListener;
            }
            cancelListener.target = videoPlayerLoginDialog;
        } else {
            loginListener = null;
            cancelListener = null;
            store = false;
        }
        long dataDirty = flags & 6;
        String text;
        int noteVisibility;
        if (dataDirty != 0) {
            boolean asksStore;
            // With null data the username and text become null and storing counts as not asked.
            if (loginDialogData != null) {
                asksStore = loginDialogData.asksStore();
                defaultUsername = loginDialogData.getDefaultUsername();
                text = loginDialogData.getText();
            } else {
                text = null;
                asksStore = false;
            }
            if (dataDirty != 0) {
                long withStoreFlag;
                long withVisibilityFlag;
                // These higher bits only record which branch was taken; the checks below test bits
                // 1, 2 and 4 alone.
                if (asksStore) {
                    withStoreFlag = flags | 16;
                    withVisibilityFlag = 256;
                } else {
                    withStoreFlag = flags | 8;
                    withVisibilityFlag = 128;
                }
                flags = withStoreFlag | withVisibilityFlag;
            }
            // A dialog that does not ask to store hides the checkbox.
            int storeVisibility = asksStore ? View.VISIBLE : View.GONE;
            // The note is only shown when storing is offered on versions before Marshmallow.
            int showNote;
            if (asksStore && !AndroidUtil.isMarshMallowOrLater) {
                showNote = 1;
            } else {
                showNote = 0;
            }
            if ((flags & 6) != 0) {
                flags |= showNote != 0 ? 64 : 32;
            }
            // visibility still holds 0 (View.VISIBLE) here, so the note is visible only when
            // showNote is 1; the variable is then reused for the checkbox. Example: asksStore true
            // before Marshmallow gives note VISIBLE and checkbox VISIBLE; on Marshmallow or later
            // the note is GONE and the checkbox VISIBLE; asksStore false gives GONE for both.
            if (showNote == 0) {
                visibility = View.GONE;
            }
            noteVisibility = visibility;
            visibility = storeVisibility;
        } else {
            text = null;
            noteVisibility = 0;
        }

        if ((5 & flags) != 0) {
            this.loginButton.setOnClickListener(loginListener);
            this.cancelButton.setOnClickListener(cancelListener);
            CompoundButton button = this.storeCheckBox;
            // Comparing first leaves the checkbox untouched when it already shows the controller's
            // value.
            if (button.isChecked() != store) {
                button.setChecked(store);
            }
        }
        // Bit 2 or 4 refreshes both texts and both visibilities together.
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.usernameView, defaultUsername);
            this.storeCheckBox.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.dialogTextView, text);
            this.storeNoteView.setVisibility(noteVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // True while any variable change or invalidation has not yet been applied by
            // executeBindings.
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 4 replaces any pending bits rather than adding to them; bit 4 alone
            // satisfies both the controller and the data checks in executeBindings.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

   @Override
   public boolean setVariable(int variableId, Object variable) {
       // Id 17 is the controller and id 10 the login data; any other id returns false. A value of
       // the wrong type throws ClassCastException at the cast.
       if (17 == variableId) {
           this.loginDialog = (VideoPlayerLoginDialog) variable;
           synchronized (this) {
               this.dirtyFlags |= 1;
           }
           notifyPropertyChanged(17);
           super.requestRebind();
       } else {
           if (10 != variableId) {
               return false;
           }
           this.dialogData = (Dialog.LoginDialog) variable;
           synchronized (this) {
               this.dirtyFlags |= 2;
           }
           notifyPropertyChanged(10);
           super.requestRebind();
       }

       return true;
   }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    public static class CancelClickListener implements View.OnClickListener {

        public VideoPlayerLoginDialog target;

        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to the controller's cancel handler.
            this.target.onCancel(view);
        }
    }

    public static class LoginClickListener implements View.OnClickListener {

        public VideoPlayerLoginDialog target;

        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to the controller's login handler.
            this.target.onLogin(view);
        }
    }
}
