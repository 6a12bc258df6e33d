/*
 * Shows the screen that fetches and unpacks a theory data archive from the URL passed to
 * newInstance, then reports completion through the onContentReady command. onCreateView inflates
 * the layout and binds its views. onViewCreated loads the hint image, wires three
 * DownloadStateObserver instances to ZipDownloadViewModel, and either shows the finished state or
 * arms the download button. showError and progressListener update the same binding. The view model
 * is scoped to this fragment, while the observers stop with its view lifecycle.
 */
package com.belmevex.mytest.fragment.theory;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.callback2.Command;
import databinding.Identity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.viewmodel.ZipDownloadViewModel;
import com.belmevex.mytest.utils.AppHelpers;

public class TheoryDownloadFragment extends BaseEventFragment {
    /**
     * Set in onCreateView. Every method below that touches views assumes it is non-null.
     */
    public Identity binding;
    public ZipDownloadViewModel viewModel;
    /**
     * Held only as a field, not in the arguments. If the system recreates the fragment without
     * calling newInstance, it stays null.
     */
    public Command onContentReady;

    public static TheoryDownloadFragment newInstance(String dataUrl, Command onDataReadyCallback) {
        TheoryDownloadFragment fragment = new TheoryDownloadFragment();
        // The URL goes into the arguments under URL_FILE so it survives recreation, and
        // onViewCreated reads it back from there.
        Bundle args = AppHelpers.bundleOf("URL_FILE", dataUrl);
        fragment.onContentReady = onDataReadyCallback;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(ZipDownloadViewModel.class);

        //get data bundle
        String url = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("URL_FILE");
        }

        // A null or empty URL, or a missing context, leaves the screen unconfigured: no observers
        // are attached and the button gets no listener.
        if (url != null && !url.isEmpty() && getContext() != null) {
            if (getContext().getFilesDir() == null) {
                return;
            }

            // The hint image is a square at half the screen width. For example, a width of 1080
            // gives a 540 x 540 override.
            int imageSize = (preferences.getWidthScreen() / 2);

            String URL_HINT = "https://static.example/uploads/static/7e83e541d848e9a51b29b15ebad5ad3d.gif";

            com.bumptech.glide.Glide.with(activity)
                    .load(URL_HINT)
                    .apply(new com.bumptech.glide.request.RequestOptions().override(imageSize, imageSize))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(binding.ivGif);

            binding.tvHint.setText(getHintText());

            // Observers are tied to the view lifecycle owner, so they stop when the view is
            // destroyed. Kinds 0, 1 and 2 must match the network, download-state and unzip streams
            // because DownloadStateObserver casts by kind.
            viewModel.networkStatus.observe(getViewLifecycleOwner(), new DownloadStateObserver(this, 0));

            viewModel.downloadState.observe(getViewLifecycleOwner(), new DownloadStateObserver(this, 1));

            viewModel.unzipResult.observe(getViewLifecycleOwner(), new DownloadStateObserver(this, 2));

            // The URL is handed to the view model before isFileReady is queried.
            viewModel.url = url;

            // When the file is already present, every progress and download control is hidden and
            // only the success title remains. Otherwise the download button gets its click
            // handler.
            if (viewModel.isFileReady()) {
                binding.tvSize.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.GONE);
                binding.layoutProgress.setVisibility(View.GONE);
                binding.btnDownload.setVisibility(View.GONE);
                binding.tvHint.setVisibility(View.GONE);
                binding.tvTitle.setText(getString(R.string.download_success));
            } else {
                binding.btnDownload.setOnClickListener(new LevelActivityBase(this, 3));
            }
        }
    }

    /**
     * Returns an empty string when detached. Otherwise the %@ placeholder is replaced with a
     * language-specific number: 13 for vi, 8 for zh-CN and zh-TW, and 12 for en and any other
     * language.
     */
    public final String getHintText() {
        String hint = "";
        if (!isAdded()) return hint;
        String testHint = getString(R.string.lesson_data_download_hint);

        switch (preferences.getLanguageDevice()) {
            case "vi":
                testHint = testHint.replace("%@", "13");
                break;
            case "zh-CN":
            case "zh-TW":
                testHint = testHint.replace("%@", "8");
                break;
            case "en":
            default:
                testHint = testHint.replace("%@", "12");
                break;
        }

        return testHint;
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window. It serves as the
     * Glide context.
     */
    public Activity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) this.activity = (Activity) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedFragState) {
        // Each required view is looked up in turn, and i tracks the id being checked. If a view is
        // missing, the exception names that id; for example, a missing tvError reports the tvError
        // resource name.
        View v = inflater.inflate(R.layout.theory_download_dialog, parent, false);
        int i = R.id.btnRetry;
        Button button = (Button) views.ViewFinder.findView(R.id.btnRetry, v);
        if (button != null) {
            i = R.id.ibGif;
            ImageView imageView = (ImageView) views.ViewFinder.findView(R.id.ibGif, v);
            if (imageView != null) {
                i = R.id.layPB;
                FrameLayout frameLayout = (FrameLayout) views.ViewFinder.findView(R.id.layPB, v);
                if (frameLayout != null) {
                    i = R.id.pb;
                    ProgressBar progressBar = (ProgressBar) views.ViewFinder.findView(R.id.pb, v);
                    if (progressBar != null) {
                        i = R.id.tvBack;
                        TextView textView = (TextView) views.ViewFinder.findView(R.id.tvBack, v);
                        if (textView != null) {
                            i = R.id.tvBackTitle;
                            TextView textView2 = (TextView) views.ViewFinder.findView(R.id.tvBackTitle, v);
                            if (textView2 != null) {
                                i = R.id.tvError;
                                TextView textView3 = (TextView) views.ViewFinder.findView(R.id.tvError, v);
                                if (textView3 != null) {
                                    i = R.id.tvLoading;
                                    TextView textView4 = (TextView) views.ViewFinder.findView(R.id.tvLoading, v);
                                    if (textView4 != null) {
                                        i = R.id.tvPercent;
                                        TextView textView5 = (TextView) views.ViewFinder.findView(R.id.tvPercent, v);
                                        if (textView5 != null) {
                                            // The layout's root must be a ConstraintLayout, or
                                            // this cast fails.
                                            ConstraintLayout root = (ConstraintLayout) v;
                                            binding = new Identity(root, button, imageView, frameLayout, progressBar, textView, textView2, textView3, textView4, textView5);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        logEvent(null, "theory_download_data_scr_view");
    }

    public final void showError() {
        // isAdded guards getString. The error state shows the hint, download button and back
        // option, and hides size, status and progress.
        if (!isAdded()) return;
        binding.tvTitle.setText(getString(R.string.error_check_file_of_project));
        binding.tvHint.setText(getHintText());
        binding.tvHint.setVisibility(View.VISIBLE);
        binding.tvSize.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.GONE);
        binding.btnDownload.setVisibility(View.VISIBLE);
        binding.tvBack.setVisibility(View.VISIBLE);
    }

    public final OnProgressListener progressListener =
            new OnProgressListener() {
                @Override
                public final void onProgress(Progress progress) {
                    if (!isAdded()) return;
                    // Multiplies before dividing in long arithmetic, and the result truncates. For
                    // example, 30,000,000 of 120,000,000 bytes gives 3,000,000,000 / 120,000,000 =
                    // 25.
                    long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                    binding.tvStatus.setText(getString(R.string.please_wait) + "  " + progressPercent + "%");
                    // Sizes are shown in decimal megabytes rounded to the nearest whole number.
                    // For example, 30,000,000 of 120,000,000 bytes shows 30 / 120MB.
                    binding.tvSize.setText((int) Math.round((double) progress.currentBytes / 1000000) + " / " + (int) Math.round((double) progress.totalBytes / 1000000) + "MB");

                    // Progress is animated from API 24 (N) and set directly on earlier versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ViewUtils.setProgressAnimated(binding.progressBar, (int) progressPercent);
                    } else {
                        binding.progressBar.setProgress((int) progressPercent);
                    }
                }
            };
}
