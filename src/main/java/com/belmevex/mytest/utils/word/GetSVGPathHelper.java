/*
 * Downloads a kanji stroke SVG from the Mazii data server and returns just the svg element as one
 * line of markup. It returns null when the body is missing, either tag is absent, or the download
 * fails.
 */
package com.belmevex.mytest.utils.word;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class GetSVGPathHelper {
    private static final OkHttpClient client = new OkHttpClient();

    static String getSVG(String path) {
        String finalSvg = null;
        String url = String.format("https://data.mazii.net/kanji/%s.svg", path);

        Request request = new Request.Builder().header("Content-Type", "image/svg+xml").url(url).build();
        try {
            Response response = client.newCall(request).execute();
            if(response.body() != null) {
                String svg = response.body().string();
                // Keeps the text from the first "<svg" through the first "</svg>"; the added 6 is
                // the length of "</svg>", so the closing tag is included.
                if(svg.contains("<svg") && svg.contains("</svg>")) {
                    int startTagSVG = svg.indexOf("<svg");
                    int endTagSVG = svg.indexOf("</svg>") + 6;
                    finalSvg = svg.substring(startTagSVG, endTagSVG);
                    // Newlines and tabs are removed so the markup fits on one line.
                    finalSvg = finalSvg.replaceAll("\n", "");
                    finalSvg = finalSvg.replaceAll("\t", "");
                }
            }
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return finalSvg;
    }
}
