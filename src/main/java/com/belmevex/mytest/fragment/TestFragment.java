/*
 * Builds a practice screen that lists topic tiles for one exam level in four sections (vocabulary,
 * grammar, reading, listening) and decides which tiles and full tests the user may open. Topic
 * data comes from a bundled JSON asset. Once the tiles are laid out, a signed-in user's progress
 * is fetched from the server, with a copy cached in QuestionDB as the fallback, and merged with
 * locally stored offline scores that are uploaded one at a time. Per-topic percents drive the
 * unlock rules: a topic opens once the tile before it reaches 50, and a section's full test opens
 * once every tile in it does. Sign-in, status and ad events trigger full rebuilds, single-tile
 * updates or hiding the ad slots.
 */
package com.belmevex.mytest.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.test.PrepareActivity;
import com.belmevex.mytest.activity.test.TestPreviewActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.IDStatusJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.StatusJSONObject;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.PostDataHelper;
import com.belmevex.mytest.utils.evenbus.EventSigninHelper;
import com.belmevex.mytest.utils.evenbus.EventStatusHelper;
import com.belmevex.mytest.view.ItemTopicView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose layout is rebuilt from dataObject whenever setNewData runs. It reads
 * preferenceHelper from BaseFragment for the level, sign-in and premium state, and receives
 * onStatusEvent, onSigninEvent and onAdsmobEvent through BaseFragment.
 */
public class TestFragment extends BaseFragment {

    /**
     * Parsed asset content holding one JLPT block per level. It is null when the asset could not
     * be read or parsed, and setNewData then shows the error placeholder instead of building
     * tiles.
     */
    private DataJSONObject dataObject;

    @BindDrawable(R.drawable.bg_button_gray)
    Drawable bg_button_gray;

    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;

    @BindView(R.id.layout_vocab)
    LinearLayout layout_vocab;

    @BindView(R.id.layout_grammar)
    LinearLayout layout_grammar;

    @BindView(R.id.layout_read)
    LinearLayout layout_read;

    @BindView(R.id.layout_listen)
    LinearLayout layout_listen;

    @BindView(R.id.btn_vocab_test)
    TextView btn_vocab_test;

    @BindView(R.id.btn_grammar_test)
    TextView btn_grammar_test;

    @BindView(R.id.btn_read_test)
    TextView btn_read_test;

    @BindView(R.id.btn_listen_test)
    TextView btn_listen_test;

    @BindView(R.id.place_holder)
    RelativeLayout place_holder;

    @BindView(R.id.layout_content)
    NestedScrollView layout_content;

    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.adViewMedium_1)
    LinearLayout containerAdViewMedium_1;
    @BindView(R.id.adViewMedium_2)
    LinearLayout containerAdViewMedium_2;

    @BindString(R.string.whoops)
    String whoops;

    @BindString(R.string.no_connection)
    String no_connection;

    @BindString(R.string.connect_network)
    String connect_network;

    @BindString(R.string.loadingError)
    String loadingError;

    @BindString(R.string.need_pass_all)
    String need_pass_all;

    @BindString(R.string.vocabulary_2)
    String vocabulary;

    @BindString(R.string.grammar_2)
    String grammar;

    @BindString(R.string.read_2)
    String read;

    @BindString(R.string.listen_2)
    String listen;

    @BindString(R.string.need_pass_test)
    String need_pass_test;

    @BindString(R.string.data_mytest)
    String data_mytest;

    @BindString(R.string.signin_continue)
    String signin_continue;

    @BindString(R.string.download_continue)
    String download_continue;

    /**
     * Tiles for each section, in the same order as the asset's item lists. They are null until the
     * first layout pass inside setData fills them. Every unlock and progress method scans these
     * arrays by index, so their order is the order in which topics unlock.
     */
    private ItemTopicView[] listTopicVocabs;
    private ItemTopicView[] listTopicGrammar;
    private ItemTopicView[] listTopicRead;
    private ItemTopicView[] listTopicListen;

    /**
     * Receives position 1 when the placeholder is tapped. It is set only through newInstance, so
     * it may be null and is checked before use.
     */
    private PositionClickListener callback;

    /**
     * Latch that blocks a second activity launch from repeated taps. It is set just before
     * startActivity and cleared in onResume when the user comes back.
     */
    private boolean isStartActivity = false;

    /**
     * Factory that stores the listener in a field, not in the arguments bundle. An instance the
     * system recreates with the no-arg constructor therefore has a null callback, which action()
     * tolerates.
     */
    public static TestFragment newInstance(PositionClickListener listener) {
        TestFragment fragment = new TestFragment();
        fragment.setListener(listener);
        return fragment;
    }

    private void setListener(PositionClickListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before initUI, which reads the bound views and the @BindString texts
        // such as data_mytest.
        ButterKnife.bind(this, view);

        // Loads the asset and builds the tiles, or shows a placeholder.
        initUI();

        // init admob
        new AdsmodBanner(getActivity()).createBanner(containerAdViewMedium_1, true);
        // Each slot gets its own banner helper. onAdsmobEvent later hides both containers if ads
        // are removed.
        new AdsmodBanner(getActivity()).createBanner(containerAdViewMedium_2, true);
    }

    private void initUI() {
        // Without a context the asset cannot be opened and no views can be created, so nothing is
        // shown.
        if (getContext() == null) return;

        // An unreadable asset leaves json empty, which is then handled the same way as a parse
        // failure.
        String json = "";
        try {
            if (getActivity() != null)
                json = GlobalHelper.getStringFromAsset(getActivity(), data_mytest);
        } catch (IOException ignored) {
        }

        // An empty string and malformed JSON both end with dataObject null, which selects the
        // error placeholder below.
        if(!json.isEmpty()) {
            try {
                dataObject = new Gson().fromJson(json, DataJSONObject.class);
            } catch (JsonSyntaxException ignored) {
                dataObject = null;
            }
        } else dataObject = null;

        if (dataObject != null) {
            // Java groups this as (context present and network up) OR premium. A premium user
            // therefore sees the tiles even offline, while others need a connection.
            if (getContext() != null  && NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper != null && preferenceHelper.isPremium())) {
                // Shows the content and hides the placeholder before the tiles are built.
                showHidePlaceholder(true, false);

                // Levels 1 to 5 pick the matching block. Any other stored value, 0 included, falls
                // back to the N5 block.
                switch (preferenceHelper.getLevel()) {
                    case 1:
                        setData(dataObject.getN1());
                        break;

                    case 2:
                        setData(dataObject.getN2());
                        break;

                    case 3:
                        setData(dataObject.getN3());
                        break;

                    case 4:
                        setData(dataObject.getN4());
                        break;

                    case 5:
                        setData(dataObject.getN5());
                        break;

                    default:
                        setData(dataObject.getN5());
                        break;
                }

            } else showNoConnectionPlaceholder();
        } else showErrorPlaceholder();

    }

    /**
     * Kept in fields so onDestroy can cancel a request that is still running. syncDataHelper
     * always holds only the most recent upload in the sync chain.
     */
    private PostDataHelper postDataHelper;
    private PostDataHelper syncDataHelper;

    /**
     * Runs after the tiles exist, because the status it loads is applied to them through
     * setStatusTopic.
     */
    private void getUserStatus() {
        // getSignin() above 0 counts as signed in. Signed-out users get all four full-test buttons
        // grayed, since no progress is known for them.
        if(preferenceHelper != null && preferenceHelper.getSignin() > 0) {
            UserProfile userProfile = null;
            try {
                // A malformed stored profile leaves userProfile null, and then no request is sent
                // and the buttons keep their current look.
                userProfile = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
            } catch (JsonSyntaxException ignored) {
            }

            if(userProfile != null && userProfile.getUser() != null) {
                // Stored in a field because syncStatus later sends the same id with each offline
                // score.
                id_user = userProfile.getUser().getId();
                String params = "id=" + id_user;

                postDataHelper = new PostDataHelper("https://api.example/resapi/Users/userStatus", null, onPostStatus);
                // Runs on the thread pool so this request is not queued behind other AsyncTasks.
                // The reply arrives in onPostStatus.
                postDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            }
        } else {
            btn_vocab_test.setBackground(bg_button_gray);
            btn_grammar_test.setBackground(bg_button_gray);
            btn_read_test.setBackground(bg_button_gray);
            btn_listen_test.setBackground(bg_button_gray);
        }
    }

    private int id_user;

    /**
     * A non-empty reply is parsed and cached (type 0). A null or empty reply, as from a failed
     * request, falls back to the status cached by an earlier success.
     */
    private StringCallback onPostStatus = response -> {
        if(response != null && !response.isEmpty()) {
            convertData(response, 0);
        } else {
            getDataInDB();
        }
    };

    /**
     * Shared by the network path (type 0) and the cache path (type 1). Only type 0 writes the
     * response to QuestionDB, so a cached copy is never written back over itself.
     */
    private void convertData(String response, int type) {
        StatusJSONObject statusJSONObject = null;
        try {
            // Malformed JSON leaves statusJSONObject null, and the whole update is then skipped,
            // including caching.
            statusJSONObject = new Gson().fromJson(response, StatusJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }

        if(statusJSONObject != null && statusJSONObject.getUser() != null) {
            // Picks the status block for the current level, using the same default-to-N5 rule as
            // the tile data. A missing block leaves the tiles as they were.
            switch (preferenceHelper.getLevel()) {
                case 1:
                    if(statusJSONObject.getUser().getN1() != null) setDataStatus(statusJSONObject.getUser().getN1());
                    break;
                case 2:
                    if(statusJSONObject.getUser().getN2() != null) setDataStatus(statusJSONObject.getUser().getN2());
                    break;

                case 3:
                    if(statusJSONObject.getUser().getN3() != null) setDataStatus(statusJSONObject.getUser().getN3());
                    break;

                case 4:
                    if(statusJSONObject.getUser().getN4() != null) setDataStatus(statusJSONObject.getUser().getN4());
                    break;
                case 5:
                    if(statusJSONObject.getUser().getN5() != null) setDataStatus(statusJSONObject.getUser().getN5());
                    break;

                default:
                    if(statusJSONObject.getUser().getN5() != null) setDataStatus(statusJSONObject.getUser().getN5());
                    break;
            }

            // Caching happens only after the response parsed and had a user object, so a bad reply
            // never replaces a good cached one.
            if(type == 0) QuestionDB.saveDataType(new QuestionItem("status_test", response));
        }
    }

    private void getDataInDB() {
        // The key has to exist and its stored text has to be non-empty before it is parsed.
        // Otherwise nothing changes.
        if(QuestionDB.checkExistDataType("status_test")) {
            if(!QuestionDB.loadDataType("status_test").isEmpty()) {
                convertData(QuestionDB.loadDataType("status_test"), 1);
            }
        }
    }

    /**
     * Merges two sources for the tiles. Scores saved offline in preferences win over the server's
     * values for the same topic id.
     */
    private void setDataStatus(StatusJSONObject.Status status) {
        // Collects the ids applied from offline scores as tokens such as "(1)(12)". The
        // parentheses keep "(1)" from matching inside "(12)" in the contains checks below.
        StringBuilder idsSync = new StringBuilder();

        // The offline list is stored as a JSON array of IDStatusJSONObject.
        if (!preferenceHelper.getOfflineStatus().isEmpty()) {
            Type listTypeSync = new TypeToken<ArrayList<IDStatusJSONObject>>() {}.getType();
            List<IDStatusJSONObject> listStatusSync = null;
            try {
                listStatusSync = new Gson().fromJson(preferenceHelper.getOfflineStatus(), listTypeSync);
            } catch (JsonSyntaxException ignored) {}

            // A list that parsed but is empty, or that failed to parse, is cleared from
            // preferences so it is not parsed again next time.
            if(listStatusSync != null && !listStatusSync.isEmpty()) {
                // Uploading starts only with a connection. Without one the scores stay stored and
                // are still shown below.
                if(NetworkUtils.isNetworkAvailable(getContext()))
                    syncStatus(listStatusSync, 0);

                // Only entries for the level on screen are applied, because other levels' topic
                // ids refer to different tiles.
                for(IDStatusJSONObject idStatusJSONObject : listStatusSync) {
                    if(idStatusJSONObject.getLevel() == preferenceHelper.getLevel()) {
                        setStatusTopic(idStatusJSONObject.getPercent(), idStatusJSONObject.getId());
                        idsSync.append("(").append(idStatusJSONObject.getId()).append(")");
                    }
                }
            } else preferenceHelper.setOfflineStatus("");
        }

        // Example: offline entries for ids 1 and 12 give "(1)(12)". The server value for topic 2
        // is then applied, while those for 1 and 12 are skipped.
        String idsString = idsSync.toString();

        // Topic ids 1 to 6 belong to the vocabulary section, matching the id < 7 branch in
        // setStatusTopic.
        if(status.getKanjiReading() != null && !idsString.contains("(1)")) setStatusTopic(status.getKanjiReading(), 1);
        if(status.getParaphrase() != null && !idsString.contains("(2)")) setStatusTopic(status.getParaphrase(), 2);
        if(status.getDefinedExpression() != null && !idsString.contains("(3)")) setStatusTopic(status.getDefinedExpression(), 3);
        if(status.getUsage() != null && !idsString.contains("(4)")) setStatusTopic(status.getUsage(), 4);
        if(status.getOrthography() != null && !idsString.contains("(5)")) setStatusTopic(status.getOrthography(), 5);
        if(status.getWordFormation() != null && !idsString.contains("(6)")) setStatusTopic(status.getWordFormation(), 6);

        // Ids 7 to 9 belong to the grammar section.
        if(status.getGrammarForm() != null && !idsString.contains("(7)")) setStatusTopic(status.getGrammarForm(), 7);
        if(status.getSentenceComposition() != null && !idsString.contains("(8)")) setStatusTopic(status.getSentenceComposition(), 8);
        if(status.getTextGrammar() != null && !idsString.contains("(9)")) setStatusTopic(status.getTextGrammar(), 9);

        // Ids 10 to 15 belong to the reading section.
        if(status.getShortPassages() != null && !idsString.contains("(10)")) setStatusTopic(status.getShortPassages(), 10);
        if(status.getMidPassages() != null && !idsString.contains("(11)")) setStatusTopic(status.getMidPassages(), 11);
        if(status.getLongPassages() != null && !idsString.contains("(12)")) setStatusTopic(status.getLongPassages(), 12);

        if(status.getReadCompre() != null && !idsString.contains("(13)")) setStatusTopic(status.getReadCompre(), 13);
        if(status.getThematicCompre() != null && !idsString.contains("(14)")) setStatusTopic(status.getThematicCompre(), 14);
        if(status.getInforRetrie() != null && !idsString.contains("(15)")) setStatusTopic(status.getInforRetrie(), 15);

        // Ids 16 to 21 belong to the listening section.
        if(status.getBasedCompre() != null && !idsString.contains("(16)")) setStatusTopic(status.getBasedCompre(), 16);
        if(status.getKeyCompre() != null && !idsString.contains("(17)")) setStatusTopic(status.getKeyCompre(), 17);
        if(status.getGeneralCompre() != null && !idsString.contains("(18)")) setStatusTopic(status.getGeneralCompre(), 18);

        if(status.getQuickResponse() != null && !idsString.contains("(19)")) setStatusTopic(status.getQuickResponse(), 19);
        if(status.getListenCompre() != null && !idsString.contains("(20)")) setStatusTopic(status.getListenCompre(), 20);
        if(status.getVerbalExpress() != null && !idsString.contains("(21)")) setStatusTopic(status.getVerbalExpress(), 21);
    }

    /**
     * Uploads offline scores one after another, each request starting from the previous one's
     * callback. The list is edited in place, so it ends up holding only the entries whose upload
     * failed.
     */
    private void syncStatus(List<IDStatusJSONObject> listStatus, int index) {
        // When the index passes the end, the leftovers are written back as JSON. If all uploads
        // succeeded this stores "[]", which the next setDataStatus call then clears to "".
        if (index >= listStatus.size()) {
            preferenceHelper.setOfflineStatus(new Gson().toJson(listStatus));
            return;
        }

        IDStatusJSONObject idStatusJSONObject = listStatus.get(index);

        // Example: user 42, key "abc", level 3, 80 percent gives
        // "id=42&kind=abc&level=n3&score=80".
        String params = "id=" + id_user + "&kind=" + idStatusJSONObject.getKeyParam() + "&level=n" + idStatusJSONObject.getLevel() + "&score=" + idStatusJSONObject.getPercent();

        syncDataHelper = new PostDataHelper("https://api.example/resapi/Users/updateStatus", null, response -> {
            // On success the entry is removed and the same index is retried, because the next
            // entry has moved into it. On failure the index moves past the entry. For [A,B,C]
            // where only B fails, the list ends as [B].
            if (response != null && !response.isEmpty()) {
                listStatus.remove(index);
                syncStatus(listStatus, index);
            } else syncStatus(listStatus, index + 1);
        });
        syncDataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Sets one tile's progress and recolors its section's full-test button. The ranges 1–6, 7–9,
     * 10–15 and 16–21 choose the section, each tested only after the ranges before it have failed.
     */
    private void setStatusTopic(int percent, int id) {
        if(id < 7 && listTopicVocabs != null) {
            // Starts true and turns false on any tile below 50, so the button turns green only
            // when every tile in the section has at least 50.
            boolean isDone = true;

            for (ItemTopicView itemTopic : listTopicVocabs) {
                // Matching is by the tile's id, not its array index. The percent check in the same
                // pass reads each tile after the matching one has received the new value.
                if (itemTopic.getViewId() == id) itemTopic.setProgress(percent);
                if(itemTopic.getPercent() < 50) isDone = false;
            }

            btn_vocab_test.setBackground(isDone? bg_button_green_3 : bg_button_gray);
        } else if(id < 10 && listTopicGrammar != null) {
            boolean isDone = true;

            for (ItemTopicView itemTopic : listTopicGrammar) {
                if (itemTopic.getViewId() == id) itemTopic.setProgress(percent);
                if(itemTopic.getPercent() < 50) isDone = false;
            }

            btn_grammar_test.setBackground(isDone? bg_button_green_3 : bg_button_gray);
        } else if(id < 16 && listTopicRead != null) {
            boolean isDone = true;

            for (ItemTopicView itemTopic : listTopicRead) {
                if (itemTopic.getViewId() == id) itemTopic.setProgress(percent);
                if(itemTopic.getPercent() < 50) isDone = false;
            }

            btn_read_test.setBackground(isDone? bg_button_green_3 : bg_button_gray);
        } else if(id < 22 && listTopicListen != null) {
            boolean isDone = true;

            for (ItemTopicView itemTopic : listTopicListen) {
                if (itemTopic.getViewId() == id) itemTopic.setProgress(percent);
                if(itemTopic.getPercent() < 50) isDone = false;
            }

            btn_listen_test.setBackground(isDone? bg_button_green_3 : bg_button_gray);
        }
    }

    /**
     * Tile widths depend on the container's measured width, which is 0 before layout, so all
     * building is deferred to the first global layout pass.
     */
    private void setData(DataJSONObject.JLPT jlpt) {
        // vocabulary
        ViewTreeObserver vtoVocab = layout_vocab.getViewTreeObserver();
        vtoVocab.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The fragment may have been detached before layout ran. In that case no views are
                // created and the listener stays registered.
                if(getContext() == null) return;
                // Removed first so later layout passes do not build a second set of tiles.
                layout_vocab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Half the container width, so two tiles of this width fit side by side. The same
                // width is used for all four sections.
                int widthTopic = layout_vocab.getWidth() / 2;

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // One params object is shared by every row in all sections, giving each row 16
                // pixels of space above and below.
                layoutParams.setMargins(0, 16, 0, 16);

                List<DataJSONObject.Item> listItemVocab = jlpt.getVocabulary();

                int countTopicVocab = listItemVocab.size();
                listTopicVocabs = new ItemTopicView[countTopicVocab];

                // -1 is below any real level, so the first item always starts a row without
                // flushing an empty one.
                int currentLevel = -1;

                LinearLayout layoutLevelVocab = new LinearLayout(getContext());
                layoutLevelVocab.setLayoutParams(layoutParams);
                layoutLevelVocab.setOrientation(LinearLayout.HORIZONTAL);

                for (int i = 0; i < countTopicVocab; i++) {
                    DataJSONObject.Item item = listItemVocab.get(i);

                    // Items are expected in ascending level order. A higher level closes the
                    // current row and starts a new one, so levels 0,0,1,1,1 give the rows [0,0]
                    // and [1,1,1]. A lower level does not start a row.
                    if(item.getLevel() > currentLevel) {
                        if(currentLevel != -1) {
                            layout_vocab.addView(layoutLevelVocab);

                            layoutLevelVocab = new LinearLayout(getContext());
                            layoutLevelVocab.setLayoutParams(layoutParams);
                            layoutLevelVocab.setOrientation(LinearLayout.HORIZONTAL);
                        }

                        currentLevel = item.getLevel();
                    }

                    // Array index i matches the list index, which checkPassTestItem relies on when
                    // it looks at the tile before a given one.
                    listTopicVocabs[i] = new ItemTopicView(getContext(), widthTopic, item.getId(), item.getName(), item.getKey(), item.getLevel(), item.getNumberQues());
                    // Copied into an effectively final local so the click lambda can capture it.
                    int finalI = i;

                    // The tile's data is read when the bounce ends, and type 1 marks the
                    // vocabulary section for startTest and the launched activity.
                    listTopicVocabs[i].setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> startTest(1, listTopicVocabs[finalI].getContent(), listTopicVocabs[finalI].getKeyParam(), listTopicVocabs[finalI].getLevel(), listTopicVocabs[finalI].getViewId(), listTopicVocabs[finalI].getNumberQues()), 0.96f));

                    layoutLevelVocab.addView(listTopicVocabs[i]);
                }

                // The last row is never flushed inside the loop, so it is added here. For an empty
                // list this adds one empty row.
                layout_vocab.addView(layoutLevelVocab);

                // grammar
                List<DataJSONObject.Item> listItemGrammar = jlpt.getGrammar();

                int countTopicGrammar = listItemGrammar.size();
                listTopicGrammar = new ItemTopicView[countTopicGrammar];

                // Reset so the first grammar item starts a fresh row.
                currentLevel = -1;

                LinearLayout layoutLevelGrammar = new LinearLayout(getContext());
                layoutLevelGrammar.setLayoutParams(layoutParams);
                layoutLevelGrammar.setOrientation(LinearLayout.HORIZONTAL);

                for (int i = 0; i < countTopicGrammar; i++) {
                    DataJSONObject.Item item = listItemGrammar.get(i);

                    if(item.getLevel() > currentLevel) {
                        if(currentLevel != -1) {
                            layout_grammar.addView(layoutLevelGrammar);

                            layoutLevelGrammar = new LinearLayout(getContext());
                            layoutLevelGrammar.setLayoutParams(layoutParams);
                            layoutLevelGrammar.setOrientation(LinearLayout.HORIZONTAL);
                        }

                        currentLevel = item.getLevel();
                    }

                    listTopicGrammar[i] = new ItemTopicView(getContext(), widthTopic, item.getId(), item.getName(), item.getKey(), item.getLevel(), item.getNumberQues());
                    int finalI = i;

                    // Type 2 marks the grammar section.
                    listTopicGrammar[i].setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> startTest(2, listTopicGrammar[finalI].getContent(), listTopicGrammar[finalI].getKeyParam(), listTopicGrammar[finalI].getLevel(), listTopicGrammar[finalI].getViewId(), listTopicGrammar[finalI].getNumberQues()), 0.96f));

                    layoutLevelGrammar.addView(listTopicGrammar[i]);
                }

                layout_grammar.addView(layoutLevelGrammar);

                // read
                List<DataJSONObject.Item> listItemRead = jlpt.getRead();

                int countTopicRead = listItemRead.size();
                listTopicRead = new ItemTopicView[countTopicRead];

                // Reset so the first reading item starts a fresh row.
                currentLevel = -1;

                LinearLayout layoutLevelRead = new LinearLayout(getContext());
                layoutLevelRead.setLayoutParams(layoutParams);
                layoutLevelRead.setOrientation(LinearLayout.HORIZONTAL);

                for (int i = 0; i < countTopicRead; i++) {
                    DataJSONObject.Item item = listItemRead.get(i);

                    if(item.getLevel() > currentLevel) {
                        if(currentLevel != -1) {
                            layout_read.addView(layoutLevelRead);

                            layoutLevelRead = new LinearLayout(getContext());
                            layoutLevelRead.setLayoutParams(layoutParams);
                            layoutLevelRead.setOrientation(LinearLayout.HORIZONTAL);
                        }

                        currentLevel = item.getLevel();
                    }

                    listTopicRead[i] = new ItemTopicView(getContext(), widthTopic, item.getId(), item.getName(), item.getKey(), item.getLevel(), item.getNumberQues());
                    int finalI = i;

                    // Type 3 marks the reading section.
                    listTopicRead[i].setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> startTest(3, listTopicRead[finalI].getContent(), listTopicRead[finalI].getKeyParam(), listTopicRead[finalI].getLevel(), listTopicRead[finalI].getViewId(), listTopicRead[finalI].getNumberQues()), 0.96f));

                    layoutLevelRead.addView(listTopicRead[i]);
                }

                layout_read.addView(layoutLevelRead);

                // listen
                List<DataJSONObject.Item> listItemListen = jlpt.getListen();

                int countTopicListen = listItemListen.size();
                listTopicListen = new ItemTopicView[countTopicListen];

                // Reset so the first listening item starts a fresh row.
                currentLevel = -1;

                LinearLayout layoutLevelListen = new LinearLayout(getContext());
                layoutLevelListen.setLayoutParams(layoutParams);
                layoutLevelListen.setOrientation(LinearLayout.HORIZONTAL);

                for (int i = 0; i < countTopicListen; i++) {
                    DataJSONObject.Item item = listItemListen.get(i);

                    if(item.getLevel() > currentLevel) {
                        if(currentLevel != -1) {
                            layout_listen.addView(layoutLevelListen);

                            layoutLevelListen = new LinearLayout(getContext());
                            layoutLevelListen.setLayoutParams(layoutParams);
                            layoutLevelListen.setOrientation(LinearLayout.HORIZONTAL);
                        }

                        currentLevel = item.getLevel();
                    }

                    listTopicListen[i] = new ItemTopicView(getContext(), widthTopic, item.getId(), item.getName(), item.getKey(), item.getLevel(), item.getNumberQues());
                    int index = i;

                    // Type 4 marks the listening section.
                    listTopicListen[i].setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> startTest(4, listTopicListen[index].getContent(), listTopicListen[index].getKeyParam(), listTopicListen[index].getLevel(), listTopicListen[index].getViewId(), listTopicListen[index].getNumberQues()), 0.96f));

                    layoutLevelListen.addView(listTopicListen[i]);
                }

                layout_listen.addView(layoutLevelListen);

                // Progress is loaded only now, when all four tile arrays exist for setStatusTopic
                // to update.
                getUserStatus();
            }
        });
    }

    /**
     * Opens one topic test. The checks run in order: signed in, then the topic is unlocked, then
     * no launch is pending, then the test is reachable (online, or premium with that topic
     * downloaded).
     */
    private void startTest(int type, String name, String key, int level, int id, int number_ques) {
        if (preferenceHelper == null ||getContext() == null || getActivity() == null) return;

        if (preferenceHelper.getSignin() > 0) {
            if (checkPassTestItem(type, level, key)) {
                if(!isStartActivity) {
                    if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium()
                            && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-" + id + ")"))) {
                        // Set before launching so further taps are ignored until onResume clears
                        // it.
                        isStartActivity = true;
                        Intent intent = new Intent(getActivity(), PrepareActivity.class);
                        // Builds the JSON payload by string concatenation. PrepareActivity
                        // receives it under "DATA", along with the section type and tab 1.
                        String data = "{" +
                                "\"id\": " + id + "," +
                                "\"key\": \"" + key + "\"," +
                                "\"level\": " + level + "," +
                                "\"number_ques\": " + number_ques + "," +
                                "\"name\": \"" + name + "\"" +
                                "}";
                        intent.putExtra("DATA", data);
                        intent.putExtra("TYPE", type);
                        intent.putExtra("TAB", 1);
                        startActivity(intent);
                    } else
                        Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
                }
            } else GlobalHelper.showDialogNeedPass(getActivity(), String.format(need_pass_test, getPassTestName(type)));
        } else {
            Toast.makeText(getContext(), signin_continue, Toast.LENGTH_SHORT).show();

            // The sign-in screen is opened at most once until onResume, even though the toast
            // appears on every tap.
            if(!isStartActivity) {
                isStartActivity = true;
                startActivity(new Intent(getActivity(), SigninActivity.class));
            }
        }
    }

    /**
     * Decides whether a topic is unlocked. A tile opens when the tile just before it in the same
     * section has at least 50. Level-0 tiles get an extra route: always in vocabulary, and in the
     * other sections once the previous section is fully passed.
     */
    private boolean checkPassTestItem(int type, int level, String key) {
        switch (type) {
            case 1:
                if(level == 0) return true;
                else {
                    // The search starts at 1 because the first tile has no predecessor. A key
                    // found only at index 0 therefore falls through to false unless the level-0
                    // rule already returned true.
                    for (int i = 1; i < listTopicVocabs.length; i++) {
                        if (listTopicVocabs[i].getKeyParam().equals(key))
                            return listTopicVocabs[i - 1].getPercent() >= 50;
                    }
                }
                break;

            case 2:
                // Example: a level-0 grammar tile opens at once when every vocabulary tile has at
                // least 50. Otherwise it still opens if the tile before it in grammar has at least
                // 50.
                if(level == 0 && checkPassTest(1)) return true;
                for (int i = 1; i < listTopicGrammar.length; i++) {
                    if (listTopicGrammar[i].getKeyParam().equals(key))
                        return listTopicGrammar[i - 1].getPercent() >= 50;
                }
                break;

            case 3:
                if(level == 0 && checkPassTest(2)) return true;
                for (int i = 1; i < listTopicRead.length; i++) {
                    if (listTopicRead[i].getKeyParam().equals(key))
                        return listTopicRead[i - 1].getPercent() >= 50;
                }
                break;

            case 4:
                if(level == 0 && checkPassTest(3)) return true;
                for (int i = 1; i < listTopicListen.length; i++) {
                    if (listTopicListen[i].getKeyParam().equals(key))
                        return listTopicListen[i - 1].getPercent() >= 50;
                }
                break;
        }

        return false;
    }

    /**
     * Returns the comma-separated names of the first level group, in array order, that contains a
     * tile below 50. If no group has one, it returns the names of the last group.
     */
    private String getPassTestName(int type) {
        StringBuilder stringBuilder = new StringBuilder();
        boolean isCompleteTest = true;
        // Starts at 0, so level-0 tiles join the first group without a reset.
        int nowLevel = 0;

        switch (type) {
            case 1:
                for (ItemTopicView itemTopicView : listTopicVocabs) {
                    if (itemTopicView.getLevel() > nowLevel) {
                        // A group is judged only when the next level begins. For A(60), B(40) at
                        // level 0 and C at level 1, reaching C returns "A, B".
                        if(!isCompleteTest)
                            return stringBuilder.toString();
                        else {
                            // The previous group passed, so its names are dropped and collection
                            // starts over for the new level.
                            stringBuilder = new StringBuilder();
                            nowLevel = itemTopicView.getLevel();
                        }
                    }

                    // The flag is never reset, so once a tile fails it stays false until the next
                    // level change returns.
                    if(itemTopicView.getPercent() < 50)
                        isCompleteTest = false;

                    if (stringBuilder.length() > 0)
                        stringBuilder.append(", ");

                    stringBuilder.append(itemTopicView.getContent());
                }
                break;

            case 2:
                for (ItemTopicView itemTopicView : listTopicGrammar) {
                    if (itemTopicView.getLevel() > nowLevel) {
                        if(!isCompleteTest)
                            return stringBuilder.toString();
                        else {
                            stringBuilder = new StringBuilder();
                            nowLevel = itemTopicView.getLevel();
                        }
                    }

                    if(itemTopicView.getPercent() < 50)
                        isCompleteTest = false;

                    if (stringBuilder.length() > 0)
                        stringBuilder.append(", ");

                    stringBuilder.append(itemTopicView.getContent());
                }
                break;

            case 3:
                for (ItemTopicView itemTopicView : listTopicRead) {
                    if (itemTopicView.getLevel() > nowLevel) {
                        if(!isCompleteTest)
                            return stringBuilder.toString();
                        else {
                            stringBuilder = new StringBuilder();
                            nowLevel = itemTopicView.getLevel();
                        }
                    }

                    if(itemTopicView.getPercent() < 50)
                        isCompleteTest = false;

                    if (stringBuilder.length() > 0)
                        stringBuilder.append(", ");

                    stringBuilder.append(itemTopicView.getContent());
                }
                break;

            case 4:
                for (ItemTopicView itemTopicView : listTopicListen) {
                    if (itemTopicView.getLevel() > nowLevel) {
                        if(!isCompleteTest)
                            return stringBuilder.toString();
                        else {
                            stringBuilder = new StringBuilder();
                            nowLevel = itemTopicView.getLevel();
                        }
                    }

                    if(itemTopicView.getPercent() < 50)
                        isCompleteTest = false;

                    if (stringBuilder.length() > 0)
                        stringBuilder.append(", ");

                    stringBuilder.append(itemTopicView.getContent());
                }
                break;
        }

        return stringBuilder.toString();
    }

    /**
     * Handles the four full-test buttons and the placeholder. Each full test needs every tile in
     * its section passed and, offline, a premium account with that test downloaded.
     */
    @OnClick({R.id.btn_vocab_test, R.id.btn_grammar_test, R.id.btn_read_test, R.id.btn_listen_test, R.id.place_holder})
    void action(View view) {
        if(getActivity() == null) return;

        switch (view.getId()) {
            case R.id.btn_vocab_test:
                if(!isStartActivity) {
                    // The checks run after the bounce animation, so the latch and network state
                    // are read at that moment, not at the tap.
                    AnimationHelper.animateBounce(view, () -> {
                        if (checkPassTest(1)) {
                            if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium()
                                    && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-100)"))) {
                                isStartActivity = true;
                                Intent intentTest = new Intent(getActivity(), TestPreviewActivity.class);
                                // TAG tells TestPreviewActivity which section's full test to show.
                                intentTest.putExtra("TAG", "word");
                                startActivity(intentTest);
                            } else
                                Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else
                            GlobalHelper.showDialogNeedPass(getActivity(), String.format(need_pass_all, vocabulary));
                    }, 0.96f);
                }
                break;

            case R.id.btn_grammar_test:
                if(!isStartActivity) {
                    AnimationHelper.animateBounce(view, () -> {
                        if (checkPassTest(2)) {
                            if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium()
                                    && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-101)"))) {
                                isStartActivity = true;
                                Intent intentTest = new Intent(getActivity(), TestPreviewActivity.class);
                                intentTest.putExtra("TAG", "grammar");
                                startActivity(intentTest);
                            } else
                                Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else
                            GlobalHelper.showDialogNeedPass(getActivity(), String.format(need_pass_all, grammar));
                    }, 0.96f);
                }
                break;

            case R.id.btn_read_test:
                if(!isStartActivity) {
                    AnimationHelper.animateBounce(view, () -> {
                        if (checkPassTest(3)) {
                            if (NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper.isPremium()
                                    && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-102)"))) {
                                isStartActivity = true;
                                Intent intentTest = new Intent(getActivity(), TestPreviewActivity.class);
                                intentTest.putExtra("TAG", "read");
                                startActivity(intentTest);
                            } else
                                Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else
                            GlobalHelper.showDialogNeedPass(getActivity(), String.format(need_pass_all, read));
                    }, 0.96f);
                }
                break;

            case R.id.btn_listen_test:
                if(!isStartActivity) {
                    AnimationHelper.animateBounce(view, () -> {
                        if (checkPassTest(4)) {
                            if (NetworkUtils.isNetworkAvailable(getContext())|| (preferenceHelper.isPremium()
                                    && preferenceHelper.getDownloadExam().contains("(N" + preferenceHelper.getLevel() + "-103)"))) {
                                isStartActivity = true;
                                Intent intentTest = new Intent(getActivity(), TestPreviewActivity.class);
                                intentTest.putExtra("TAG", "listen");
                                startActivity(intentTest);
                            } else
                                Toast.makeText(getContext(), download_continue, Toast.LENGTH_SHORT).show();
                        } else
                            GlobalHelper.showDialogNeedPass(getActivity(), String.format(need_pass_all, listen));
                    }, 0.96f);
                }
                break;

            case R.id.place_holder:
                // Tapping the placeholder retries the whole load, then tells the host to show
                // position 1.
                setNewData();
                if (callback != null) callback.positionClicked(1);

                break;
        }
    }

    /**
     * True only when every tile in the section has at least 50. An empty section counts as passed,
     * and an unknown type counts as not passed. It reads the arrays that setData fills.
     */
    private boolean checkPassTest(int type) {
        switch (type) {
            case 1:
                for (ItemTopicView item : listTopicVocabs) {
                    if (item.getPercent() < 50)
                        return false;
                }
                break;

            case 2:
                for (ItemTopicView item : listTopicGrammar) {
                    if (item.getPercent() < 50)
                        return false;
                }
                break;

            case 3:
                for (ItemTopicView item : listTopicRead) {
                    if (item.getPercent() < 50)
                        return false;
                }
                break;

            case 4:
                for (ItemTopicView item : listTopicListen) {
                    if (item.getPercent() < 50)
                        return false;
                }
                break;

            default:
                return false;
        }

        return true;
    }

    /**
     * Rebuilds the screen from the already parsed dataObject, without reading the asset again.
     * Containers are emptied first because setData only adds rows and would otherwise duplicate
     * every section.
     */
    public void setNewData() {
        if(layout_vocab != null) layout_vocab.removeAllViews();
        if(layout_grammar != null) layout_grammar.removeAllViews();
        if(layout_read != null) layout_read.removeAllViews();
        if(layout_listen != null) layout_listen.removeAllViews();

        if (dataObject != null) {
            // Same rule as in initUI: premium users see the tiles offline, others need a
            // connection.
            if (getContext() != null && NetworkUtils.isNetworkAvailable(getContext()) || (preferenceHelper != null && preferenceHelper.isPremium())) {
                showHidePlaceholder(true, false);

                // Level 5 and any unknown level use the N5 block, as in initUI.
                switch (preferenceHelper.getLevel()) {
                    case 1:
                        setData(dataObject.getN1());
                        break;

                    case 2:
                        setData(dataObject.getN2());
                        break;

                    case 3:
                        setData(dataObject.getN3());
                        break;

                    case 4:
                        setData(dataObject.getN4());
                        break;

                    case 5:
                        setData(dataObject.getN5());
                        break;

                    default:
                        setData(dataObject.getN5());
                        break;
                }

            } else showNoConnectionPlaceholder();
        } else showErrorPlaceholder();

    }

    /**
     * The bottom image follows the content flag, not the placeholder flag. Null checks cover calls
     * made before binding or after the views are gone.
     */
    private void showHidePlaceholder(Boolean showContent, Boolean showPlaceholder) {
        if(layout_content != null) layout_content.setVisibility(showContent ? View.VISIBLE : View.GONE);
        if(place_holder != null) place_holder.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
        if(iv_bottom != null) iv_bottom.setVisibility(showContent ? View.VISIBLE : View.GONE);
    }

    private void showErrorPlaceholder() {
        if(tv_title != null) tv_title.setText(whoops);
        if(tv_content != null) tv_content.setText(loadingError);

        // Error placeholder: the asset was missing or could not be parsed.
        showHidePlaceholder(false, true);
    }

    private void showNoConnectionPlaceholder() {
        if(tv_title != null) tv_title.setText(no_connection);
        if(tv_content != null) tv_content.setText(connect_network);

        // No-connection placeholder: the asset loaded, but the user is neither online nor premium.
        showHidePlaceholder(false, true);
    }

    @Override
    public void onStatusEvent(EventStatusHelper event) {
        // A single topic's new score is applied directly, which also recolors that section's
        // full-test button.
        if(event.getStateChange() == EventStatusHelper.StateChange.UPDATE_STATUS) {
            setStatusTopic(event.getPercent(), event.getId());
        }

        super.onStatusEvent(event);
    }

    @Override
    public void onSigninEvent(EventSigninHelper event) {
        // Both cases rebuild, so after sign-in the user's status is fetched, and after sign-out
        // the full-test buttons turn gray in getUserStatus.
        switch (event.getStateChange()) {
            case SIGNIN:
                setNewData();
                break;

            case SIGNOUT:
                setNewData();
                break;
        }

        super.onSigninEvent(event);
    }

    @Override
    public void onAdsmobEvent(AdsmobHelper event) {
        super.onAdsmobEvent(event);

        // Only the containers are hidden. The banners stay inside them.
        if(event.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdViewMedium_1.setVisibility(View.GONE);
            containerAdViewMedium_2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears the launch latch, so tiles and buttons work again after returning from a launched
        // screen.
        isStartActivity = false;
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests so their callbacks do not run against a destroyed fragment. An
        // unfinished sync chain stops, and its entries stay stored in preferences for a later
        // attempt.
        if(postDataHelper != null)
            postDataHelper.cancel(true);

        if(syncDataHelper != null)
            syncDataHelper.cancel(true);

        super.onDestroy();
    }

}
