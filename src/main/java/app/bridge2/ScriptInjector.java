package app.bridge2;

import java.lang.reflect.Array;
import java.util.ArrayList;

public abstract class ScriptInjector {

    /**
     * Injects the given script into the provided html resource.
     *
     * @param scriptContent The content of the script to inject.
     * @param htmlResource  The html resource into which the script is to be injected.
     * @return The resulting html, with the injected script, as a {@link String}
     */
    public static String injectScript(String scriptContent, String htmlResource) {
        String scriptTag = "<script type=\"text/javascript\">" + scriptContent + "</script>";
        // Null or empty html is rejected here, before any scanning.
        ArgumentChecks.requireNonEmpty(htmlResource, "HTML is null or empty");

        // Collect the [start, end] ranges of HTML comments; an unterminated comment runs to the end
        ArrayList<int[]> commentList = new ArrayList<>();
        int length = htmlResource.length();
        int position = 0;
        while (position < length) {
            int commentStart = htmlResource.indexOf("<!--", position);
            if (commentStart >= 0) {
                // The end is where "-->" begins, so "a<!--x-->b" gives the range [1, 6] and
                // scanning resumes at 9.
                int commentEnd = htmlResource.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentList.add(new int[]{commentStart, commentEnd});
                    position = commentEnd + 3;
                    continue;
                }
                commentList.add(new int[]{commentStart, length});
            }
            // No further comment start, or an unterminated comment, ends the scan.
            position = length;
        }
        int[][] commentRanges = commentList.toArray((int[][]) Array.newInstance(int.class, 0, 2));

        // Sized for the tag, the html and 16 spare characters so appends seldom regrow the buffer.
        StringBuilder builder = new StringBuilder(scriptTag.length() + htmlResource.length() + 16);
        return ScriptInsertion.insertAfterMatch(htmlResource, builder, ScriptInsertion.firstAfterPattern, scriptTag, commentRanges)
                || ScriptInsertion.insertBeforeMatch(htmlResource, builder, ScriptInsertion.firstBeforePattern, scriptTag, commentRanges)
                || ScriptInsertion.insertAfterMatch(htmlResource, builder, ScriptInsertion.secondAfterPattern, scriptTag, commentRanges)
                || ScriptInsertion.insertBeforeMatch(htmlResource, builder, ScriptInsertion.secondBeforePattern, scriptTag, commentRanges)
                || ScriptInsertion.insertAfterMatch(htmlResource, builder, ScriptInsertion.thirdAfterPattern, scriptTag, commentRanges)
                || ScriptInsertion.insertBeforeMatch(htmlResource, builder, ScriptInsertion.thirdBeforePattern, scriptTag, commentRanges)
                || ScriptInsertion.insertBeforeMatch(htmlResource, builder, ScriptInsertion.lastBeforePattern, scriptTag, commentRanges)
                ? builder.toString() : scriptTag.concat(htmlResource);
    }
}
