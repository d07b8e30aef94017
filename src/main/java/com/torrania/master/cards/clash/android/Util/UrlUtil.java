/*
 * Splits URL strings into parts. parse turns "base?k=v&..." into a UrlEntity holding the base and
 * a key-to-value map, and getUrlParVal decodes a string and returns one parameter's value.
 * getUrlParVal catches every exception and returns null both for that and for a name it does not
 * find.
 */
package com.torrania.master.cards.clash.android.Util;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;

        /**
         * Returns "" both for a missing key and when the URL had no query, so absence and an empty
         * value look the same.
         */
        public String getValue(String key) {
            if (params == null) {
                return "";
            }
            if (params.containsKey(key)) {
                return params.get(key);
            }
            return "";
        }
    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();

        if (url == null) {
            return entity;
        }

        url = url.trim();
        if (url.equals("")) {
            return entity;
        }

        // Only the text between the first and second '?' is treated as the query: "a/b?x=1&y"
        // gives baseUrl "a/b" and params {x="1", y=""}. Values are not URL-decoded here.
        String[] tempArray = url.split("\\?");
        entity.baseUrl = tempArray[0];
        if (tempArray.length == 1) {
            return entity;
        }

        String[] paramArray = tempArray[1].split("&");
        entity.params = new HashMap<>();
        for (String paramPair : paramArray) {
            String[] keyValueArray;
            // For "k=a=b" only "a" is kept, and a repeated key keeps its last value.
            keyValueArray = paramPair.split("=");
            // a parameter without a value ("key" or "key=") maps to an empty string
            entity.params.put(keyValueArray[0], keyValueArray.length > 1 ? keyValueArray[1] : "");
        }
        return entity;
    }

    public static String getUrlParVal(String url, String name){
        String resVal = null;
        String subUrl ;
        try {
            // The whole string is decoded before splitting, so an encoded '&' or '=' inside a
            // value becomes a separator. No '?' is split off: "x=1&y=2" with name "y" gives "2",
            // and the first pair of a full URL includes its base.
            subUrl = URLDecoder.decode(url, "UTF-8");
            String[] paramArray = subUrl.split("&");
            for (String paramPair : paramArray) {
                String[] keyValueArray;
                keyValueArray = paramPair.split("=");
                if (name.equals(keyValueArray[0])) {
                    // A matching pair with no '=' throws here, and the catch turns that into null.
                    resVal = keyValueArray[1];
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return resVal;
    }

}
