/*
 * Reads an HTML template as UTF-8 and fills it for a word or an article, escaping &, < and > in
 * the text it inserts. A template that cannot be read comes back empty, so the filled result is
 * empty too.
 */
package com.spark.words.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.spark.words.model.ArticlesDetect;
import com.spark.words.model.ArticlesNight;
import com.spark.words.model.FeatureListBean;
import com.spark.words.model.ReciteWords;
import com.spark.words.model.WordDetail;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the downloaded page templates: each {{name}} is replaced by the value of that name.
 */
public class ReadFileToString {

    /**
     * Word template: {{field}} for each field of WordDetail, {{featureList}} for the meanings.
     */
    public static String fillWordTemplate(String path, WordDetail word) {
        String html = read(path);
        // Gson leaves out null fields by default, so an unset field keeps its placeholder until
        // the cleanup below; nested objects and lists are not primitives and are skipped.
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(word).getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                html = html.replace("{{" + e.getKey() + "}}", esc(e.getValue().getAsString()));
            }
        }
        StringBuilder sb = new StringBuilder();
        if (word.getFeatureList() != null) {
            for (FeatureListBean feature : word.getFeatureList()) {
                sb.append(esc(feature.getName()));
                for (int i = 0; i < feature.getParaphraseList().size(); i++) {
                    // A feature n. with paraphrases a and b gives n. a；b<br>: a space before the
                    // first, a full-width semicolon between the others.
                    sb.append(i == 0 ? " " : "；").append(esc(feature.getParaphraseList().get(i).getContent()));
                }
                sb.append("<br>");
            }
        }
        // featureList is filled before the cleanup, which strips every {{name}} still left and
        // would otherwise remove it.
        return html.replace("{{featureList}}", sb).replaceAll("\\{\\{\\w+}}", "");
    }

    /**
     * Article template: {{title}} and {{content}}; each word of the word list in the content
     * becomes a span whose tap calls word.labelClick('{"id":"..."}').
     */
    public static String fillArticleTemplate(String path, ArticlesNight night, ArticlesDetect detect) {
        // The night article wins when both are given; detect is read only when night is null.
        String title = night != null ? night.getTitle() : detect.getTitle();
        String content = esc(night != null ? night.getContent() : detect.getContent());
        List<ReciteWords> words = night != null ? night.getWordList() : detect.getWordList();
        Map<String, String> ids = new HashMap<>();
        StringBuilder names = new StringBuilder();
        for (ReciteWords w : words) {
            ids.put(w.getName().toLowerCase(), w.getId());
            names.append(names.length() > 0 ? "|" : "").append(Pattern.quote(w.getName()));
        }
        if (names.length() > 0) {
            // Names are quoted and joined into one whole-word, case-insensitive pattern; an empty
            // word list skips this and leaves the escaped content as is.
            Matcher m = Pattern.compile("\\b(" + names + ")\\b", Pattern.CASE_INSENSITIVE).matcher(content);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                // With Apple id 7 listed, apple in the text becomes a span around apple calling
                // labelClick with id 7; the match keeps its case and quoteReplacement keeps $ and
                // backslash literal.
                m.appendReplacement(sb, Matcher.quoteReplacement("<span class=\"w\" onclick=\"word.labelClick(JSON.stringify({id:'"
                        + ids.get(m.group(1).toLowerCase()) + "'}))\">" + m.group(1) + "</span>"));
            }
            m.appendTail(sb);
            content = sb.toString();
        }
        return read(path).replace("{{title}}", esc(title)).replace("{{content}}", content.replace("\n", "<br>"));
    }

    private static String read(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    private static String esc(String s) {
        // The ampersand goes first so the entities made after it are not escaped twice.
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
