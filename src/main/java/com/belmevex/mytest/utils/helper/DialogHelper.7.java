package com.belmevex.mytest.utils.helper;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import app.callback2.Command;
import app.dispatch3.MultiCallback;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.ItemRecommendJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.my_model.model_new_jlpt.ObjectJLPT;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.fragment.home.PremiumTrialHandler;
import com.belmevex.mytest.fragment.home.SettingCallback;
import com.belmevex.mytest.utils.other.GetRequestTask;
import com.belmevex.mytest.utils.other.NetworkHelper;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.belmevex.mytest.utils.other.PreferenceProvider;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DialogHelper {

    public static String formatCount(float count) {
        if (count < 1000) {
            return (int) (count * 100) % 100 == 0 ? String.valueOf((int) count) : String.valueOf(count);
        }

        String s = String.valueOf((int) count);
        int len = s.length();
        if (len == 0) return s;

        StringBuilder builder = new StringBuilder();
        int count2 = 0;

        for (int i = len - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) return s;
            builder.append(c);
            count2++;
            if (count2 == 3 && i > 0) {
                builder.append(",");
                count2 = 0;
            }
        }

        return builder.reverse().toString();
    }

    public static void syncUserProgress(Activity activity, Command callback) {
        PreferenceHelper preferences = PreferenceProvider.getInstance(activity).preferences;
        int userId = 0;
        try { userId = Integer.parseInt(preferences.getUserField(1)); } catch (NumberFormatException ignored) {}

        if (userId > 0 && NetworkHelper.isNetworkAvailable(activity)) {
            AsyncTask<String, Void, String> fetchTask = new GetRequestTask(null, new SyncCallbackHelper(preferences, callback));
            fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    CommonUtils.concatTwo("https://service.example/resapi/Users/synchronizedProcessUserGet?id=", preferences.getUserField(1)));
        }
    }

    public static String lastPathSegment(String url) {
        int slash = url.lastIndexOf("/");
        if (slash != -1) {
            url = url.substring(slash + 1);
        }
        return url;
    }

    public static boolean isPackageInstalled(Activity activity, String packageName) {
        return activity.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static void uploadRecommendations(Activity activity, SettingCallback callback) {
        PreferenceHelper preferences = PreferenceProvider.getInstance(activity).preferences;
        int userId = 0;
        try { userId = Integer.parseInt(preferences.getUserField(1)); } catch (NumberFormatException ignored) {}

        if (userId <= 0 || !NetworkHelper.isNetworkAvailable(activity)) {
            return;
        }

        Type listType = new TypeToken<List<DataJSONObject.Item>>() {}.getType();
        HashMap<String, HashMap<String, ItemRecommendJSONObject>> payload = new HashMap<>();
        for (int typeId = 1; typeId <= 5; ++typeId) {
            List<DataJSONObject.Item> items = null;
            if (TypePracticeDao.hasItem(typeId, "recommend_practice")) {
                String json = TypePracticeDao.loadDataJson(typeId, "recommend_practice");
                if (!json.isEmpty()) {
                    try {
                        items = new Gson().fromJson(json, listType);
                    } catch (JsonSyntaxException ignored) {
                        items = null;
                    }
                }
            }
            if (items != null && !items.isEmpty()) {
                for (DataJSONObject.Item item : items) {
                    if (item.getTotal() == 0) {
                        continue;
                    }
                    String topicName;
                    if (item.getId() < 7) {
                        topicName = "Vocabulary";
                    } else if (item.getId() < 10) {
                        topicName = "Grammar";
                    } else if (item.getId() < 16) {
                        topicName = "Read";
                    } else {
                        topicName = "Listen";
                    }

                    HashMap<String, ItemRecommendJSONObject> topicMap = payload.get(item.getKey());
                    if (topicMap == null) {
                        topicMap = new HashMap<>();
                    }
                    topicMap.put(String.valueOf(typeId),
                            new ItemRecommendJSONObject((new Date()).getTime() / 1000L, item.getKey(), String.valueOf(typeId), item.getProgress(), topicName));
                    payload.put(item.getKey(), topicMap);
                }
            }
        }

        if (!payload.isEmpty()) {
            String jsonBody = CommonUtils.newBuilderIntSandwich(userId, "", "&process=").append(new Gson().toJson(payload)).toString();
            String token = preferences.getUserField(0).trim();
            String suffix = token.isEmpty() ? "" : "?access_token=" + token;

            PostRequestTask postTask = new PostRequestTask(
                    CommonUtils.concatTwo("https://service.example/resapi/Users/synchronizedRecommendUserPost", suffix),
                    null,
                    new TaggedCallbackHandler(callback, 2));
            postTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jsonBody);
        } else {
            callback.execute();
        }
    }

    public static String resolveAudioPath(Context context, int voice, String dbVersion, String assetPath) {
        if (assetPath == null) {
            return "";
        }
        if (!assetPath.contains("assets")) {
            return assetPath;
        }

        String relative = assetPath.substring(assetPath.indexOf("assets") + "assets".length()).trim();
        if (relative.contains("/audios/") && voice == 1) {
            relative = relative.replaceFirst("/audios/", "/audios_male/");
        }

        String download = CommonUtils.concatTwo("", dbVersion);
        String localPath = context.getFilesDir() + "/" + download + relative;
        File file = new File(localPath);
        if (file.exists() && file.length() > 0) {
            return localPath;
        }
        return assetPath;
    }

    public static boolean isJapaneseText(String text) {
        for (int i = 0; i < text.length(); i++) {
            int code = Character.codePointAt(new char[]{text.charAt(i)}, 0);
            if ((code < 12352 || code > 12447)
                    && (code < 12448 || code > 12543)
                    && (code < 19968 || code > 40959)
                    && (code < 65382 || code > 65439)) {
                return false;
            }
        }
        return true;
    }

    public static Boolean matchesPattern(String input) {
        return Pattern.compile("").matcher(input).find();
    }

    public static void copyToClipboard(Activity activity, String text) {
        if (text.isEmpty() || activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied text", text);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }

    public static Boolean checkStoragePermission(FragmentActivity fragment) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (fragment == null) {
            return false;
        }
        if (com.chaos.view.c_2.d(fragment) == 0) {
            return true;
        } else {
            ActivityCompat.requestPermissions(fragment, new String[]{}, 1);
            return false;
        }
    }

    public static void openUrl(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            uri = Uri.parse("http://" + url);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
        }
    }

    public static void deleteFolder(Context context, String folderName) {
        File folder = new File(context.getFilesDir(), folderName);
        if (folder.exists()) {
            if (folder.isDirectory()) {
                for (File file : folder.listFiles()) {
                    deleteRecursively(file);
                }
            }
            folder.delete();
        }
    }

    public static double roundDecimal(double value, int decimals) {
        double factor = Math.pow(10.0, decimals);
        double scaled = value * factor;
        double floorValue = Math.floor(scaled);
        double diff = scaled - floorValue;

        if (diff >= 0.5) {
            return (floorValue + 1.0) / factor;
        } else {
            return floorValue / factor;
        }
    }

    public static void saveFile(Context context, String content, String filename) {
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), filename);
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(content.getBytes());
            out.close();
        } catch (IOException ignored) {}
    }

    public static void clearJsonCacheEntry(Context context, String fileName) {
        if (context == null) {
            return;
        }
        deleteFolder(context, "folder_json_cache/" + fileName);
    }

    public static void requestInAppReview(Activity activity, PremiumTrialHandler dialogManager, PracticeFragmentListener resultEvent) {
        Context appContext = activity.getApplicationContext();
        if (appContext == null) {
            appContext = activity;
        }
        com.google.android.play.core.review.e_2 manager = new com.google.android.play.core.review.e_2(
                new com.google.android.play.core.review.j_2(appContext));
        manager.b().addOnCompleteListener(new MultiCallback(manager, activity, dialogManager, resultEvent, 12));
    }

    public static boolean saveJlptFile(Activity activity, String text, String fileName) {
        if (activity == null) {
            return false;
        }
        File directory = new File(activity.getFilesDir(), "folder_json_jlpt");
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File targetFile = new File(directory.getPath(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(targetFile);
            out.write(text.getBytes());
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static class FailingTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        public final Boolean doInBackground(Void... args) {
            // The background work always ends in failure.
            return false;
        }

        @Override
        public final void onPostExecute(Boolean result) {
        }

        @Override
        public final void onProgressUpdate(Integer... values) {
        }
    }

    public static String readFileText(Context context, String filename) {

        if (context == null)
            return "";
        File file = new File(context.getFilesDir() + "/" + filename);
        if (file.exists()) {
            try {
                StringBuilder text = new StringBuilder();
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                br.close();
                return text.toString();
            } catch (IOException e) {
                return "";
            }
        }
        return "";
    }

    public static void savePracticeRoute(FragmentActivity fragment, PracticeJSONObject route, int id) {
        if (fragment == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(route);
        saveFile(fragment, json, id + "_fileQuestionEntranceRoute_v4.json");
    }

    public static void clearCache(Context context) {
        if (context == null) {
            return;
        }
        deleteFolder(context, toDbFileName(getDataZipUrl(context)));
    }

    public static String readFragmentFileText(FragmentActivity fragment, String filename) {

        if (fragment == null)
            return "";
        File file = new File(fragment.getFilesDir() + "/" + filename);
        if (file.exists()) {
            try {
                StringBuilder text = new StringBuilder();
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                br.close();
                return text.toString();
            } catch (IOException e) {
                return "";
            }
        }
        return "";
    }

    public static void saveCacheFile(Context context, String fileName, String text) {
        if (context == null) {
            return;
        }
        File configDir = new File(context.getFilesDir(), "folder_json_cache");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        File file = new File(configDir.getPath(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(text.getBytes());
            out.close();
        } catch (IOException ignored) {}
    }

    public static int bundleSize(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        int size = parcel.dataSize();
        parcel.recycle();
        return size;
    }

    public static String readJlptFileText(Activity activity, String fileName) {
        if (activity == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try {
            File configDir = new File(activity.getFilesDir(), "folder_json_jlpt");
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            File file = new File(configDir.getPath(), fileName);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public static boolean writeTextFile(Context context, String fileName, String text) {
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter writer = new FileWriter(file);
            writer.append(text);
            writer.flush();
            writer.close();

            return true;
        } catch (IOException | java.lang.OutOfMemoryError e) {
            return false;
        }
    }

    public static double roundCompact(float value) {
        if (value < 1000) {
            return roundDecimal(value, 2);
        }
        if (value < 10000) {
            return roundDecimal(value, 0);
        }

        double rounded = roundDecimal(value, 0);
        if (rounded < 1000000) {
            return roundDecimal(rounded / 1000, 0) * 1000;
        }
        return roundDecimal(rounded, 0);
    }

    public static PracticeJSONObject readPracticeRoute(FragmentActivity fragment, int id) {
        if (fragment == null)
            return null;

        String data = readFragmentFileText(fragment, id + "_fileQuestionEntranceRoute_v4.json");
        if (!data.isEmpty()) {
            try {
                return new Gson().fromJson(data, PracticeJSONObject.class);
            } catch (JsonSyntaxException ignored) {}
        }
        return null;
    }

    public static ObjectJLPT readJlptTest(Activity activity, int level, int test, int type) {
        if (activity == null) {
            return null;
        }
        String cacheData = "";
        if (type == 0) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_FULL_TEST_N", "/test_", ".json"));
        } else if (type == 1) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_MINI_TEST_N", "/test_", ".json"));
        } else if (type == 2) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_NAT_TEST_N", "/test_", ".json"));
        } else if (type == 3) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_SKILL_TEST_N", "/test_", ".json"));
        }

        if (!cacheData.isEmpty()) {
            try {
                return new Gson().fromJson(cacheData, ObjectJLPT.class);
            } catch (JsonSyntaxException ignored) {
            }
        }
        return null;
    }


    public static String readCacheFileText(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try {
            File configDir = new File(context.getFilesDir(), "folder_json_cache");
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            File file = new File(configDir.getPath(), fileName);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            in.close();
        } catch (IOException ignored) {}
        return text.toString();
    }

    public static String getTipsFileName(String lang) {
        return switch (lang) {
            case "vi" -> "tips_vn.json";
            case "zh-CN" -> "tips_cn.json";
            case "zh-TW" -> "tips_tw.json";
            case "in" -> "tips_id.json";
            case "my" -> "tips_my.json";
            case "fr" -> "tips_fr.json";
            case "es" -> "tips_es.json";
            case "ko" -> "tips_ko.json";
            case "ru" -> "tips_ru.json";
            case "en" -> "tips_en.json";
            default -> "";
        };
    }

    public static String stripHtmlTags(String text) {
        if (text == null) return "";
        text = text.replace("", "");
        text = text.replaceAll("", "");
        text = text.replaceAll("</?span>", "");
        text = text.replaceAll("", "");

        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(text);
        text = matcher.replaceAll("");

        while (text.matches("")) {
            text = text.replaceAll("", "");
        }

        return text;
    }

    public static String firstWordLower(String input) {
        String[] words = input.trim().split("");
        return words.length > 0 ? words[0].toLowerCase() : input.trim();
    }

    public static void sendFeedbackEmail(Activity activity) {
        if (activity == null) return;

        String subject = activity.getResources().getString(R.string.feedback_Subject);
        String body = activity.getResources().getString(R.string.feedback_Body);
        String dialogTitle = activity.getResources().getString(R.string.feedback_Dialog_Title);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(""));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body + ": 4.0.3 ");

        try {
            activity.startActivity(Intent.createChooser(intent, dialogTitle));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
