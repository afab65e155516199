/*
 * Holds the subtitle downloader dialog's views and its two variables for a subclass that supplies
 * the setters and the binding code. The constructor passes root and localFieldCount to
 * ViewDataBinding and stores each kept view once, so the view fields never change after
 * construction. mode and viewModel start as null and hold whatever a subclass assigns to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.screens.subtitles.ContentType;
import app.ui.viewmodels.SubtitleViewModel;

import videoplayer.hdvideoplayer.xvideoplayer.mp3musicplayer.fullhdvideoplayer.gui.view.LanguageSelector;

/**
 * Base for the subtitle downloader dialog (layout subtitle_downloader_dialog). resultsList is the
 * list of search results and historyList the list of downloaded subtitles; the layout, the
 * ConstraintLayout and the two id-only icons keep no field.
 */
public abstract class SubtitleSearchBindingBase extends ViewDataBinding {
    public final NestedScrollView contentScroll;
    public final TextView emptyText;
    public final RecyclerView historyList;
    public final TextInputEditText hintInput;
    public final TextInputLayout hintLayout;
    public final LanguageSelector languageListSpinner;
    public final RecyclerView resultsList;
    public final ImageView modeIcon;
    public final TextView movieName;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final Button nextButton;
    public final TextInputEditText queryInput;
    public final TextInputLayout queryLayout;
    public final Button searchButton;
    public final TextView statusText;
    public final ProgressBar subDownloadLoading;
    public ContentType mode;
    public SubtitleViewModel viewModel;

    /**
     * Arguments must follow this exact order. Several parameters share a type (three
     * TextInputEditText, three TextInputLayout, four TextView, three ImageView, two Button, two
     * RecyclerView), so a swapped pair would still compile but would bind the wrong view.
     */
    public SubtitleSearchBindingBase(Object bindingComponent, View root, int localFieldCount, Button searchButton,
            ConstraintLayout constraintLayout, TextInputEditText nameInput, TextInputLayout nameLayout,
            LanguageSelector languageListSpinner, TextView statusText, TextView movieName, TextInputEditText hintInput,
            TextInputLayout hintLayout, TextView emptyText, NestedScrollView contentScroll, Button nextButton,
            TextInputEditText queryInput, TextInputLayout queryLayout, ImageView modeIcon, ProgressBar subDownloadLoading,
            ImageView subDownloadNext, ImageView subDownloadSearch, RecyclerView resultsList, RecyclerView historyList) {
        // localFieldCount is the number of observable fields the subclass tracks, and it is passed
        // straight through to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.languageListSpinner = languageListSpinner;
        this.statusText = statusText;
        this.movieName = movieName;
        this.hintInput = hintInput;
        this.hintLayout = hintLayout;
        this.emptyText = emptyText;
        this.contentScroll = contentScroll;
        this.nextButton = nextButton;
        this.queryInput = queryInput;
        this.queryLayout = queryLayout;
        this.modeIcon = modeIcon;
        this.subDownloadLoading = subDownloadLoading;
        this.resultsList = resultsList;
        this.historyList = historyList;
    }

    public abstract void setMode(ContentType mode);

    public abstract void setViewModel(SubtitleViewModel viewModel);
}
