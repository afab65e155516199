// Stand-in for the playback engine's dialogs: the engine raises them through the callbacks the app registers and gets the answer back.
package org.videolan.libvlc;

public abstract class Dialog {
    // What the app implements to show the engine's dialogs.
    public interface Callbacks {
        /**
         * The library's Callbacks also has an onDisplay for an ErrorMessage dialog, a type this
         * stub never raises.
         */
        void onDisplay(LoginDialog dialog);

        void onDisplay(QuestionDialog dialog);

        void onDisplay(ProgressDialog dialog);

        void onCanceled(Dialog dialog);

        void onProgressUpdate(ProgressDialog dialog);
    }

    // What the engine hears back: action 1 or 2 (login posted is 1), or 0 when the dialog was dismissed unanswered.
    public interface OnAnswerListener {
        /**
         * The library has no such listener; there, posted answers go straight to the native
         * engine.
         */
        void onAnswer(Dialog dialog, int action);
    }

    private static Callbacks sCallbacks;

    private final String mTitle;
    protected String mText;
    private final OnAnswerListener mListener;
    private Object mContext;
    private boolean mClosed;

    protected Dialog(String title, String text, OnAnswerListener listener) {
        this.mTitle = title;
        this.mText = text;
        this.mListener = listener;
    }

    /**
     * libVLC's setCallbacks also takes the library instance; here one static slot serves every
     * player.
     */
    public static void setCallbacks(Callbacks callbacks) {
        sCallbacks = callbacks;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    // The app's own object showing this dialog.
    public void setContext(Object context) {
        mContext = context;
    }

    public Object getContext() {
        return mContext;
    }

    // Closes the dialog with no answer.
    public void dismiss() {
        answer(0);
    }

    protected void answer(int action) {
        if (mClosed) {
            return;
        }
        mClosed = true;
        if (mListener != null) {
            mListener.onAnswer(this, action);
        }
    }

    // The engine withdraws the dialog.
    public void cancel() {
        mClosed = true;
        if (sCallbacks != null) {
            sCallbacks.onCanceled(this);
        }
    }

    // Raises a dialog on the registered callbacks; with none registered it closes unanswered at once.
    public static LoginDialog displayLogin(String title, String text, String defaultUsername, boolean askStore,
            OnAnswerListener listener) {
        LoginDialog dialog = new LoginDialog(title, text, defaultUsername, askStore, listener);
        if (sCallbacks != null) {
            sCallbacks.onDisplay(dialog);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    public static QuestionDialog displayQuestion(int type, String title, String text, String cancelText,
            String action1Text, String action2Text, OnAnswerListener listener) {
        QuestionDialog dialog = new QuestionDialog(type, title, text, cancelText, action1Text, action2Text, listener);
        if (sCallbacks != null) {
            sCallbacks.onDisplay(dialog);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    public static ProgressDialog displayProgress(String title, String text, boolean indeterminate, float position,
            String cancelText, OnAnswerListener listener) {
        ProgressDialog dialog = new ProgressDialog(title, text, indeterminate, position, cancelText, listener);
        if (sCallbacks != null) {
            sCallbacks.onDisplay(dialog);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    public static class LoginDialog extends Dialog {
        private final String mDefaultUsername;
        private final boolean mAskStore;
        private String mUsername;
        private String mPassword;
        private boolean mStore;

        LoginDialog(String title, String text, String defaultUsername, boolean askStore, OnAnswerListener listener) {
            super(title, text, listener);
            this.mDefaultUsername = defaultUsername;
            this.mAskStore = askStore;
        }

        public String getDefaultUsername() {
            return mDefaultUsername;
        }

        public boolean asksStore() {
            return mAskStore;
        }

        /**
         * The library hands these to the engine and keeps none, so the getters below exist only
         * here, where the stub player's login reads them.
         */
        public void postLogin(String username, String password, boolean store) {
            mUsername = username;
            mPassword = password;
            mStore = store;
            answer(1);
        }

        public String getUsername() {
            return mUsername;
        }

        public String getPassword() {
            return mPassword;
        }

        public boolean isStore() {
            return mStore;
        }
    }

    public static class QuestionDialog extends Dialog {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_WARNING = 1;
        public static final int TYPE_ERROR = 2;

        private final int mType;
        private final String mCancelText;
        private final String mAction1Text;
        private final String mAction2Text;

        QuestionDialog(int type, String title, String text, String cancelText, String action1Text, String action2Text,
                OnAnswerListener listener) {
            super(title, text, listener);
            this.mType = type;
            this.mCancelText = cancelText;
            this.mAction1Text = action1Text;
            this.mAction2Text = action2Text;
        }

        public int getType() {
            return mType;
        }

        public String getCancelText() {
            return mCancelText;
        }

        public String getAction1Text() {
            return mAction1Text;
        }

        public String getAction2Text() {
            return mAction2Text;
        }

        // 1 or 2: the button the user chose.
        public void postAction(int action) {
            answer(action);
        }
    }

    public static class ProgressDialog extends Dialog {
        private final boolean mIndeterminate;
        private final String mCancelText;
        private float mPosition;

        ProgressDialog(String title, String text, boolean indeterminate, float position, String cancelText,
                OnAnswerListener listener) {
            super(title, text, listener);
            this.mIndeterminate = indeterminate;
            this.mPosition = position;
            this.mCancelText = cancelText;
        }

        public boolean isIndeterminate() {
            return mIndeterminate;
        }

        // From 0 to 1.
        public float getPosition() {
            return mPosition;
        }

        public String getCancelText() {
            return mCancelText;
        }

        // The engine moves the progress; the app hears it through onProgressUpdate.
        public void update(float position, String text) {
            mPosition = position;
            mText = text;
            if (sCallbacks != null) {
                sCallbacks.onProgressUpdate(this);
            }
        }
    }
}
