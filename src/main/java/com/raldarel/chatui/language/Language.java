/*
 * Lists the supported language codes, maps a code string to a constant, and maps a constant to a
 * java.util.Locale. Any code it does not recognize falls back to EN. value() and toString() return
 * the same code, so passing either to from(String) gives back the original constant.
 */
package com.raldarel.chatui.language;

import java.util.Locale;

/**
 * 语言常量
 *
 */
public enum Language {
    ZH_CN("zh_CN"),
    ZH_TW("zh_TW"),
    VI("vi"),
    UK("uk"),
    TR("tr"),
    TH("th"),
    RU("ru"),
    RO("ro"),
    PT("pt"),
    PL("pl"),
    NO("no"),
    NL("nl"),
    KO("ko"),
    JA("ja"),
    IT("it"),
    ID("id"),
    FR("fr"),
    FA("fa"),
    ES("es"),
    EN("en"),
    DE("de"),
    AR("ar");

    private String value;

    Language(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
    
    public static Language from(String language) {
        // A Java string switch throws NullPointerException on null. Matching is case-sensitive, so
        // "ZH_CN" or "zh-CN" yields EN.
        switch (language) {
            case "no":return NO;
            case "ko":return KO;
            case "ja":return JA;
            case "it":return IT;
            case "id":return ID;
            case "fr":return FR;
            case "zh_CN":return ZH_CN;
            case "zh_TW":return ZH_TW;
            case "fa":return FA;
            case "es":return ES;
            case "nl":return NL;
            case "pl":return PL;
            case "de":return DE;
            case "pt":return PT;
            case "ro":return RO;
            case "ru":return RU;
            case "th":return TH;
            case "tr":return TR;
            case "uk":return UK;
            case "vi":return VI;
            case "ar":return AR;
            default:
                return EN;
        }
    }

    public static Locale from(Language language) {
        if(language == null) {
            // Null maps to English rather than throwing.
            return Locale.ENGLISH;
        } else {
            switch (language) {
                case EN:
                    return Locale.ENGLISH;
                // Only the two Chinese constants carry a country; the other predefined locales
                // used here give a language alone.
                case ZH_CN:
                    return Locale.CHINA;
                case ZH_TW:
                    return Locale.TAIWAN;
                case KO:
                    return Locale.KOREAN;
                case JA:
                    return Locale.JAPANESE;
                case IT:
                    return Locale.ITALIAN;
                case FR:
                    return Locale.FRENCH;
                case DE:
                    return Locale.GERMAN;
                case UK:
                case NO:
                case ID:
                case FA:
                case ES:
                case NL:
                case PL:
                case PT:
                case RO:
                case RU:
                case TH:
                case TR:
                case VI:
                case AR:
                    // The code becomes the language part with no country, so PT gives a locale
                    // whose language is "pt".
                    return new Locale(language.value);
                default:
                    return Locale.ENGLISH;
            }
        }

    }

    @Override
    public String toString() {
        return value;
    }
}
