/*
 * Shows the alphabet course's units as a list, with an introduction row first, and prepares stroke
 * drawings for their characters. loadLessons reads a stored lesson list, picks the lesson with a
 * fixed key id, parses that lesson's stored JSON and hands its units to showUnits. When showUnits
 * is told the data is not the default copy, it downloads or unpacks the lesson archive. It then
 * walks every unit and content item through downloadUnits, checkContentStrokes and loadStrokes,
 * which call one another recursively, and finishes by writing the lesson JSON and showing the
 * list.
 */
package com.belmevex.mytest.activity.beginner;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import com.belmevex.mytest.utils.TextHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.beginner.alphabet.UnitAdapter;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.lesson_heyj.Content;
import com.belmevex.mytest.data.lesson_heyj.LessonJSONObject;
import com.belmevex.mytest.data.lesson_heyj.LessonListJSONObject;
import com.belmevex.mytest.data.lesson_heyj.StrokeObject;
import com.belmevex.mytest.data.lesson_heyj.UnitObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.rest_api.heyjapan.HeyJapanRepository;
import com.belmevex.mytest.utils.rest_api.heyjapan.HeyJapanServiceFactory;
import com.belmevex.mytest.utils.rest_api.heyjapan.KanjiSvgLoader;
import app.storage.CommonUtils;
import callbacks.CallbackDispatcher;
import app.unzip.ZipExtractTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
@SuppressLint("NonConstantResourceId")
public class AlphabetUnitActivity extends AlphabetUnitBase implements BannerHeightListener {

    /**
     * Starting index for both the unit walk and the content walk inside each unit.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Version of the lesson data, set by showUnits; it is written to preferences only after the
     * lesson JSON has been saved.
     */
    public int version = 0;

    @BindString(R.string.something_wrong)
    String something_wrong;
    @BindString(R.string.other_err)
    String other_err;
    @BindString(R.string.no_connection)
    String no_connection;
    @BindString(R.string.connect_network)
    String connect_network;
    @BindString(R.string.download_complete)
    String download_complete;
    @BindString(R.string.introduction)
    String introduction;

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.rv_unit)
    RecyclerView rv_unit;
    @BindView(R.id.card_bcc)
    CardView card_bcc;
    @BindView(R.id.card_loading)
    CardView card_loading;
    @BindView(R.id.btn_hira)
    RadioButton btn_hira;
    @BindView(R.id.btn_kata)
    RadioButton btn_kata;
    @BindView(R.id.segment_charact)
    SegmentedGroup segment_charact;

    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.tv_title_error)
    TextView tv_title_error;
    @BindView(R.id.tv_content_error)
    TextView tv_content_error;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.tv_loading_percent)
    TextView tv_loading_percent;
    @BindView(R.id.tv_loading)
    TextView tv_loading;
    public HeyJapanRepository heyJapanClient;
    public UnitAdapter unitAdapter;
    /**
     * Progress listener handed to the unit adapter; the download calls create their own instances
     * instead.
     */
    public final DownloadProgressListener listener = new DownloadProgressListener(this);
    /**
     * Row count of the list, one more than the number of units because of the introduction row.
     */
    public int unitCount = 0;
    /**
     * lessonId holds the raw id: the folder name is "DB_NAME_HEYJ_" plus this id, while the
     * progress and version keys use it as is. linkData is the archive link that downloadUnitFile
     * reads.
     */
    public String lessonId = "", linkData = "";
    /**
     * savedProgress is the index given to the adapter; showUnits raises a stored 0 to 1, and
     * onResume only ever moves it forward.
     */
    public int tagFree = 0, savedProgress = 0;


    public boolean needsRefresh = false;

    /**
     * Marks injection as not yet done and registers a listener that runs once the activity's
     * context becomes available.
     */
    public AlphabetUnitActivity() {
        injected = false;
        addOnContextAvailableListener(new AlphabetBackCallback(this));
    }

    /**
     * Resolves a stroke SVG for each character of lstWord, starting at index, and adds it to
     * lstStroke. Each character that resolves locally recurses with index + 1, so the call stack
     * grows with the number of characters and content items. Lookup order is the WordJsonDao
     * cache, then the lesson's unpacked kanji folder, then the network. In the network case the
     * walk state is handed to StrokeCallback, and this call returns without advancing.
     */
    public final void loadStrokes(List<LessonJSONObject.Unit> dataUnit, int indexUnit, int totalUnit, int indexLesson, int totalLesson, String s_lessonId, ArrayList<String> lstWord, int index, ArrayList<StrokeObject> lstStroke, String s_string) {

        // All characters are done: strokes are attached to the current content item only if at
        // least one was found, then the next item is checked.
        if (index == lstWord.size()) {
            if (!lstStroke.isEmpty()) {
                dataUnit.get(indexUnit).getContent().get(indexLesson).setHasStroke(true);
                dataUnit.get(indexUnit).getContent().get(indexLesson).setStrokeData(lstStroke);
            }
            checkContentStrokes(dataUnit, indexUnit, totalUnit, indexLesson + 1, totalLesson, s_lessonId, s_string);
            return;
        }

        String s = lstWord.get(index);
        boolean isExist = false;
        // A character already in lstStroke is not looked up again. The walk moves on, and once
        // that inner call returns, isExist stops the lookup below from running.
        for (StrokeObject strokeObject : lstStroke) {
            if (strokeObject.getWord().equals(s)) {
                isExist = true;
                loadStrokes(dataUnit, indexUnit, totalUnit, indexLesson, totalLesson, s_lessonId, lstWord, index + 1, lstStroke, s_string);
                break;
            }
        }

        if (!isExist) {
            // The cache key depends only on the character, not on the lesson.
            String key = CommonUtils.concatTwo("key_word_svg_", s);
            WordJSONItem wordJSONItem = null;
            // If the recursion is deep enough to overflow during the cache lookup, the error is
            // swallowed and the file lookup below runs instead.
            try {
                if (WordJsonDao.hasWord(key, "")) {
                    String json = "";
                    // A failed read leaves json empty, which Gson turns into null, so a bad cache
                    // entry falls through to the file lookup rather than failing.
                    try {
                        json = WordJsonDao.loadDataJson(key, "");
                    } catch (final SQLiteException ignored) {
                    }

                    StrokeObject strokeObject = null;
                    try {
                        strokeObject = new Gson().fromJson(json, StrokeObject.class);
                    } catch (final JsonSyntaxException ignored) {
                    }

                    if (strokeObject != null) {
                        lstStroke.add(strokeObject);
                        loadStrokes(dataUnit, indexUnit, totalUnit, indexLesson, totalLesson, s_lessonId, lstWord, index + 1, lstStroke, s_string);
                        return;
                    }
                }
            } catch (final StackOverflowError ignored) {
            }

            // The stroke file of a character is named after the hex value of its code
            int charCode = 0;
            // For a one-character s the loop leaves the character's code unchanged. For example,
            // code 0x3042 (12354) gives "3042", which is padded to "03042". Only four-digit
            // results get the extra zero.
            for (int k = 0; k < s.length(); k++) {
                charCode = charCode * 10 + s.charAt(k);
            }
            String hexString = Integer.toHexString(charCode);
            if (hexString.length() == 4) {
                hexString = "0" + hexString;
            }

            // This is the same folder the archive is unpacked into, since showUnits passes
            // "DB_NAME_HEYJ_" plus the id as s_lessonId.
            String dName = CommonUtils.concatTwo("DB_NAME_HEYJ_", lessonId);
            String urlStroke = CommonUtils.appendTwoStrings(new StringBuilder().append(getFilesDir()).append("/").append(dName).append("/kanji/"), hexString, ".svg");

            String strSVG = "";
            final File f = new File(urlStroke);
            StringBuilder result = new StringBuilder();
            // A missing or zero-length file leaves result empty, which later sends this character
            // to the network loader.
            if (f.exists()) {
                if (f.length() != 0) {
                    try (final BufferedReader br = new BufferedReader(new FileReader(urlStroke))) {
                        String line;
                        // readLine drops line breaks, so the lines are joined with nothing between
                        // them.
                        while ((line = br.readLine()) != null) {
                            result.append(line);
                        }
                    } catch (final IOException | StackOverflowError e) {
                        // An IO failure or stack overflow while reading throws away any partial
                        // text, so the character goes to the network loader.
                        result = new StringBuilder();
                    }
                }
            }

            // Only the svg element is kept, and anything before "<svg" is dropped; the + 6 makes
            // the slice include all six characters of "</svg>".
            if (result.toString().contains("<svg") && result.toString().contains("</svg>")) {
                StringBuilder stringBuilder = new StringBuilder(result.substring(result.indexOf("<svg"), result.indexOf("</svg>") + 6));
                strSVG = stringBuilder.toString().replaceAll("\n", "").replaceAll("\t", "");
            } else {
                strSVG = result.toString();
            }

            if (!strSVG.isEmpty()) {
                StrokeObject strokeObject = new StrokeObject(s, strSVG);
                // The file result is cached only when no entry exists yet, so a stored entry that
                // failed to parse is not overwritten.
                if (!WordJsonDao.hasWord(key, "")) {
                    Gson gson = new Gson();
                    String data = gson.toJson(strokeObject);
                    wordJSONItem = new WordJSONItem(key, data);
                    WordJsonDao.saveItem(wordJSONItem, "");
                }
                lstStroke.add(strokeObject);
                loadStrokes(dataUnit, indexUnit, totalUnit, indexLesson, totalLesson, s_lessonId, lstWord, index + 1, lstStroke, s_string);

            } else {
                // With no local SVG, KanjiSvgLoader fetches by hexString on the shared thread
                // pool. StrokeCallback receives the whole walk state with index not yet advanced.
                new KanjiSvgLoader(new StrokeCallback(this, s, key, lstStroke, dataUnit, indexUnit, totalUnit, indexLesson, totalLesson, s_lessonId, lstWord, index, s_string), hexString).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        }

    }

    /**
     * Steps through the content items of one unit. When indexLesson reaches totalLesson, it moves
     * on to the next unit through downloadUnits, so every call eventually lands back in
     * downloadUnits or hands off to an async callback.
     */
    public final void checkContentStrokes(List<LessonJSONObject.Unit> dataUnit, int indexUnit, int totalUnit, int indexLesson, int totalLesson, String s_lessonId, String s_string) {
        if (indexLesson == totalLesson) {
            downloadUnits(dataUnit, indexUnit + 1, totalUnit, s_lessonId, s_string);
            return;
        }

        Content content = dataUnit.get(indexUnit).getContent().get(indexLesson);
        // The kind is normalised by trimming, removing both ASCII and ideographic spaces, and
        // lower-casing. Kinds that differ only in spacing or case therefore reach the same case
        // label.
        String contentKind = content.getKind().trim().replace(" ", "").replace("　", "").toLowerCase();

        switch (contentKind) {
            // Only the three kinds listed here collect characters for strokes; every other kind is
            // skipped.
            case "nghe-\u0111\u1ecdcphi\u00ean\u00e2mv\u00e0vi\u1ebftch\u1eefc\u00e1i":
            case "nghe-\u0111\u1ecdcphi\u00ean\u00e2mv\u00e0vi\u1ebftt\u1eebtheon\u00e9tc\u00f3s\u1eb5n(nhi\u1ec1ut\u1eeb)":
            case "nghe-\u0111\u1ecdcphi\u00ean\u00e2mv\u00e0vi\u1ebftt\u1eebtheon\u00e9tc\u00f3s\u1eb5n(1t\u1eeb)":
                ArrayList<String> lstWord = new ArrayList<>();
                // j = 0 reads the text question and j = 1 the kana question, merging both into one
                // list of distinct single characters. For example, "[あい] あ" has both brackets, so
                // brackets and spaces are removed to give "あいあ", which yields あ then い.
                for (int j = 0; j <= 1; j++) {
                    String text = j == 0 ? content.getTextQuestion() : content.getKanaQuestion();
                    if (text != null && !text.isEmpty()) {
                        // Spaces are removed only along with brackets or slashes; otherwise an
                        // inner space stays in the text and becomes an entry of its own.
                        if (text.contains("[") && text.contains("]"))
                            text = text.replace("[", "").replace("]", "").replace(" ", "");
                        if (text.contains("／"))
                            text = text.replace("／", "").replace(" ", "");
                        if (text.contains("/"))
                            text = text.replace("/", "").replace(" ", "");
                        text = text.trim();
                        if (!text.isEmpty()) {
                            for (int k = 0; k < text.length(); k++) {
                                if (!lstWord.contains(String.valueOf(text.charAt(k)))) {
                                    lstWord.add(String.valueOf(text.charAt(k)));
                                }
                            }
                        }
                    }
                }

                // With no characters there is nothing to draw, so the walk moves to the next item.
                if (lstWord.isEmpty()) {
                    checkContentStrokes(dataUnit, indexUnit, totalUnit, indexLesson + 1, totalLesson, s_lessonId, s_string);

                } else {
                    loadStrokes(dataUnit, indexUnit, totalUnit, indexLesson, totalLesson, s_lessonId, lstWord, 0, new ArrayList<>(), s_string);
                }
                break;
            default:
                // totalLesson is re-read from the unit; downloadUnits passes the same size, so the
                // bound does not change.
                totalLesson = dataUnit.get(indexUnit).getContent().size();
                checkContentStrokes(dataUnit, indexUnit, totalUnit, indexLesson + 1, totalLesson, s_lessonId, s_string);

        }

    }

    /**
     * Called with indexUnit counting from 0 up to totalUnit, so the label reads, for example,
     * download_complete followed by " 2/5". The call where indexUnit equals totalUnit ends the
     * whole walk; earlier calls start the content walk of that unit.
     */
    public final void downloadUnits(List<LessonJSONObject.Unit> dataUnit, int indexUnit, int totalUnit, String s_lessonId, String s_string) {
        String text = download_complete + " " + indexUnit + "/" + totalUnit;
        tv_loading_percent.setText(text);
        if (indexUnit == totalUnit) {
            // If the write fails, the version is not stored, and the error page is chosen by
            // network state.
            if (!DialogHelper.writeTextFile(this, TextHelpers.joinWithSuffix(s_lessonId, "/", s_lessonId, ".json"), s_string)) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
                    showLoadError();
                else showNoConnection();

            } else {
                String languageCode = appHelper.getLanguageCodeShort();
                SharedPreferences preferences = appHelper.sharedPreferences;
                if (preferences != null) {
                    // Stores the version of the saved lesson data for the current language
                    preferences.edit().putInt(lessonId + "_" + languageCode, version).apply();
                }
                // Only the list is shown; the loading card and the error placeholder are hidden.
                setContentVisibility(true, false, false);
            }
            return;
        }

        checkContentStrokes(dataUnit, indexUnit, totalUnit, INITIAL_INDEX, dataUnit.get(indexUnit).getContent().size(), s_lessonId, s_string);
    }

    /**
     * indexUnit here holds the unit count (showUnits passes items.size()) and is passed on as
     * totalUnit. The walk starts at once when isDefault is true and isFloat false, or when
     * linkData is empty or has no "/". Otherwise the archive is unpacked from disk when isFloat is
     * true, or downloaded.
     */
    public final void downloadUnitFile(List<LessonJSONObject.Unit> dataUnit, int indexUnit, String s_lessonId, boolean isDefault, boolean isFloat, String s_string) {
        if ((isDefault && !isFloat) || linkData.isEmpty() || !linkData.contains("/")) {
            downloadUnits(dataUnit, INITIAL_INDEX, indexUnit, s_lessonId, s_string);
            return;
        }

        int pos = linkData.lastIndexOf("/");
        // For a link ending in "/data.zip", nameZipFile is "data.zip" and fileZip is the files
        // dir, then s_lessonId, then "data.zip".
        String nameZipFile = linkData.substring(pos + 1);
        String fileZip = getFilesDir() + "/" + s_lessonId + "/" + nameZipFile;

        // With isFloat true, an existing archive is unpacked into the lesson folder. A missing one
        // falls back to a download by calling again with both flags false.
        if (isFloat) {
            File file = new File(fileZip);
            if (file.exists()) {
                new ZipExtractTask(new UnzipCallback(this, s_lessonId, fileZip, dataUnit, indexUnit, s_string), new androidx.media3.exoplayer.image.c_2(25)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getFilesDir() + "/" + s_lessonId, fileZip);
            } else downloadUnitFile(dataUnit, indexUnit, s_lessonId, false, false, s_string);

        } else {
            // The archive is downloaded into the lesson folder that showUnits creates;
            // DownloadListener receives the walk arguments.
            PRDownloaderRepository.getInstance(getApplicationContext()).downloadFile(
                    linkData,
                    getFilesDir() + "/" + s_lessonId,
                    nameZipFile,
                    new DownloadProgressListener(AlphabetUnitActivity.this),
                    new DownloadListener(this, dataUnit, indexUnit, s_lessonId, s_string));

        }

    }

    /**
     * Works only from files already on the device, and language_code is only forwarded to
     * showUnits. A missing list, missing key or empty lesson file shows the error page, or the
     * no-connection page when offline. Unparsable lesson JSON or an empty unit list always shows
     * the error page.
     */
    public final void loadLessons(String language_code) {
        String sLesson = DialogHelper.readFileText(this, "jsonLessonsHeyJ.json");
        LessonListJSONObject lessonListJSON = null;
        try {
            lessonListJSON = new Gson().fromJson(sLesson, LessonListJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }

        if (lessonListJSON != null && lessonListJSON.getLessons() != null) {
            String lessonId = "";
            for (LessonListJSONObject.Lesson lesson : lessonListJSON.getLessons()) {
                // The lesson is picked by a fixed key id, and the first match wins.
                if (lesson.getKeyId() != null && lesson.getKeyId().equals("0edeebc98104e389640b6ecba87204b1")) {
                    lessonId = lesson.getId();
                    break;
                }
            }

            if (lessonId.isEmpty()) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) showLoadError();
                else showNoConnection();
                return;
            }

            // This folder and file name match where the lesson's JSON is stored.
            String nameLesson = "DB_NAME_HEYJ_" + lessonId;
            String path = nameLesson + "/" + nameLesson + ".json";
            String s_string = DialogHelper.readFileText(AlphabetUnitActivity.this, path);

            if (s_string.isEmpty()) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) showLoadError();
                else showNoConnection();
                return;
            }

            LessonJSONObject lessonJSONObject = null;
            try {
                lessonJSONObject = new Gson().fromJson(s_string, LessonJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }

            if (lessonJSONObject != null && lessonJSONObject.getLessons() != null) {
                List<LessonJSONObject.Unit> items = lessonJSONObject.getLessons().getUnits();
                if (items == null || items.isEmpty()) {
                    showLoadError();
                    return;
                }
                int tagFree = lessonJSONObject.getLessons().getTag_free();
                String linkObject = lessonJSONObject.getLessons().getLink_data();
                int version = lessonJSONObject.getLessons().getVersion();
                // isDefault is true here, so the stored list is shown directly, with no download
                // or stroke walk.
                showUnits(items, true, lessonJSONObject.getLessons().getId(), tagFree, language_code, linkObject, version, s_string);

            } else {
                showLoadError();
            }
        } else {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) showLoadError();
            else showNoConnection();
        }
    }

    /**
     * Copies the lesson's id, free tag, link and version into fields that the download and stroke
     * steps read later. It then builds the rows: an introduction row created with 1 as its second
     * argument, then one row per unit with 0. Five units give unitCount 6.
     */
    public final void showUnits(List<LessonJSONObject.Unit> items, boolean isDefault, String id, int tag_free, String language_code, String linkObject, int v, String s_string) {
        lessonId = id;
        tagFree = tag_free;
        linkData = linkObject;
        version = v;
        savedProgress = appHelper.getCurrentLessonAlphabet(language_code, lessonId);

        ArrayList<UnitObject> units = new ArrayList<>();
        units.add(new UnitObject(introduction, 1, ""));

        // A stored progress of 0 is raised to 1 before the adapter receives it.
        if (savedProgress == 0) savedProgress++;
        for (LessonJSONObject.Unit unit : items) {
            UnitObject unitObject = new UnitObject(unit.getUnit(), 0, unit.getTag());
            units.add(unitObject);
        }
        unitCount = units.size();

        rv_unit.setHasFixedSize(false);
        rv_unit.setNestedScrollingEnabled(false);
        rv_unit.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter gets the progress index and 1 for dark mode or 0 otherwise.
        unitAdapter = new UnitAdapter(this, units, listener, savedProgress, appHelper.isDarkMode() ? 1 : 0);
        // Change animations are turned off, so item updates redraw in place.
        if (rv_unit.getItemAnimator() != null) {
            ((SimpleItemAnimator) rv_unit.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        rv_unit.setAdapter(unitAdapter);

        // The lesson folder is created before the download writes into it, and the walk is given
        // the folder name rather than the raw id.
        if (!isDefault) {
            File fOffline = new File(getFilesDir(), CommonUtils.concatTwo("DB_NAME_HEYJ_", id));
            if (!fOffline.exists())
                //noinspection ResultOfMethodCallIgnored
                fOffline.mkdirs();

            downloadUnitFile(items, items.size(), CommonUtils.concatTwo("DB_NAME_HEYJ_", id), false, false, s_string);
        } else setContentVisibility(true, false, false);
    }


    public final void showLoadError() {
        tv_title_error.setText(other_err);
        tv_content_error.setText(something_wrong);
        setContentVisibility(false, true, false);
    }


    /**
     * The Boolean parameters are unboxed, so a null argument throws. When showList is false,
     * card_bcc and the segment control keep whatever visibility they already had.
     */
    public final void setContentVisibility(Boolean showList, Boolean showError, Boolean showLoading) {
        rv_unit.setVisibility(showList ? View.VISIBLE : View.GONE);
        place_holder.setVisibility(showError ? View.VISIBLE : View.GONE);
        card_loading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        if (showList) {
            // The layout animation is reloaded and replayed every time the list is shown.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_bottom);
            rv_unit.setLayoutAnimation(controller);
            rv_unit.scheduleLayoutAnimation();
            card_bcc.setVisibility(View.VISIBLE);
            card_bcc.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_out_fast_800));

            segment_charact.setVisibility(View.VISIBLE);
        }
    }

    public final void showNoConnection() {
        tv_title_error.setText(no_connection);
        tv_content_error.setText(connect_network);
        setContentVisibility(false, true, false);
    }


    @Override
    public final void setBannerHeight(int height) {
        if (card_bcc != null) {
            if (card_bcc.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                // Keeps card_bcc above the banner: horizontal margins of 20 scaled by
                // DialogHelper.scaleDimension, and a bottom margin of the banner height plus 100.
                // For example, a height of 150 gives 250. Only RelativeLayout params are changed.
                int px_margin = (int) DialogHelper.scaleDimension(20.0F, getApplicationContext());
                ((RelativeLayout.LayoutParams) card_bcc.getLayoutParams()).setMargins(px_margin, 0, px_margin, height + 100);
            }
        }
    }

    @Override
    public final void onAdsmobEvent(final RemoveAdsEvent event) {
        // After ads are removed, the banner container is hidden and the bottom margin drops to
        // 100.
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alphabet_unit);
        // Views must be bound before any of them is used below.
        ButterKnife.bind(this);
        heyJapanClient = new HeyJapanRepository();
        heyJapanClient.service = HeyJapanServiceFactory.createService();
        // The radio button matching the stored alphabet is checked before the change listener is
        // attached, so this initial check does not reach ModeCheckListener.
        if (appHelper.isHiraAlphabet()) {
            btn_hira.setChecked(true);
        } else {
            btn_kata.setChecked(true);
        }
        segment_charact.setOnCheckedChangeListener(new ModeCheckListener(this));
        String language_code = appHelper.getLanguageCodeShort();
        // Starts fetching the lesson list for the current short language code, with the result
        // delivered to CallbackDispatcher.
        heyJapanClient.fetchLessonList(language_code, new DownloadProgressListener(this), new CallbackDispatcher(11, this, language_code));
        btn_back.setOnClickListener(new NavClickListener(this, 0));
        card_bcc.setOnClickListener(new NavClickListener(this, 1));

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The ad container is switched to a software layer before the banner is loaded into it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void onResume() {
        // Nothing is read until showUnits has set a lesson id. The adapter is refreshed only when
        // the stored index is higher than savedProgress, so the shown progress never moves back.
        super.onResume();
        needsRefresh = false;
        if (!lessonId.isEmpty()) {
            if (appHelper != null) {
                int currentIndex = appHelper.getCurrentLessonAlphabet(appHelper.getLanguageCodeShort(), lessonId);
                if (currentIndex > savedProgress) {
                    savedProgress = currentIndex;
                    if (unitAdapter != null) {
                        unitAdapter.currentIndex = currentIndex;
                        unitAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
