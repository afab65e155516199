/*
 * Holds the crash report layout's views that screen code reads or changes, and leaves the rest of
 * the data binding work to ViewDataBinding. A subclass passes every mapped view in, and this class
 * keeps the seven it exposes as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the crash report binding. It keeps the views the crash report screen works with: the two
 * step containers, the two step-one buttons, the media library switch, the send button and its
 * progress bar.
 */
public abstract class CrashReportBaseBinding extends ViewDataBinding {
	public final ConstraintLayout crashFirstStepContainer;
	public final ConstraintLayout crashSecondStepContainer;
	public final Switch includeMedialibSwitch;
	public final Button reportBugButton;
	public final Button reportCrashButton;
	public final Button sendCrashButton;
	public final ProgressBar sendCrashProgress;

	/**
	 * localFieldCount goes straight to ViewDataBinding. The view arguments are stored without
	 * checks, so a null argument yields a null field.
	 */
	public CrashReportBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout crashFirstStepContainer, ConstraintLayout crashSecondStepContainer, ImageView imageView5, Switch includeMedialibSwitch, Button reportBugButton, Button reportCrashButton, Button sendCrashButton, ProgressBar sendCrashProgress, TextView textView15, TextView textView18, TextView textView19, TextView textView21) {
		super(bindingComponent, root, localFieldCount);
		this.crashFirstStepContainer = crashFirstStepContainer;
		this.crashSecondStepContainer = crashSecondStepContainer;
		this.includeMedialibSwitch = includeMedialibSwitch;
		this.reportBugButton = reportBugButton;
		this.reportCrashButton = reportCrashButton;
		this.sendCrashButton = sendCrashButton;
		this.sendCrashProgress = sendCrashProgress;
	}
}
