/*
 * Declares the abstract data-binding holder for a login dialog. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores the two buttons, the
 * username and password fields, the store checkbox and two text views as final fields. The dialog
 * and its LibVLC login data are plain public fields that the constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import org.videolan.libvlc.Dialog;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.dialogs.VideoPlayerLoginDialog;

/**
 * Holds the views of the login dialog. Both variables are set only through the subclass's
 * setVariable, with ids 17 (loginDialog) and 10 (dialogData).
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    public final Button loginButton;
    public final Button cancelButton;
    public final EditText usernameView;
    public final EditText password;
    public final CheckBox storeCheckBox;
    public final TextView dialogTextView;
    public final TextView storeNoteView;
    /**
     * Not final and not set by the constructor, so it reads null until something assigns it after
     * construction.
     */
    public VideoPlayerLoginDialog loginDialog;
    public Dialog.LoginDialog dialogData;

    /**
     * A subclass must pass its mapped views in this parameter order, because each one is stored by
     * position.
     */
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount, Button loginButton,
            Button cancelButton, EditText usernameView, TextInputLayout loginContainer, EditText password,
            TextInputLayout passwordContainer, CheckBox storeCheckBox, TextView dialogTextView,
            TextView storeNoteView) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.cancelButton = cancelButton;
        this.usernameView = usernameView;
        this.password = password;
        this.storeCheckBox = storeCheckBox;
        this.dialogTextView = dialogTextView;
        this.storeNoteView = storeNoteView;
    }
}
