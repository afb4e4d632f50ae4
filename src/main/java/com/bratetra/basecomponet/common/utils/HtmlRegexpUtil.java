package com.bratetra.basecomponet.common.utils;

/** HTML text clean-up. */
public class HtmlRegexpUtil {
    /** Drops the tags and the common entities of an HTML text, keeping its words. */
    public static String filterHtml(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }
}
