/*
 * Maps each supported language to its two-letter ISO 639-1 code; getLanguage returns that code, or
 * an empty string if none is set.
 */
package com.chat.aitiming.utils.language;

public enum LanguageType {
    /**
     * Chinese
     */
    CHINESE("zh"),

    ENGLISH("en"),

    KOREAN("ko"),

    JAPANESE("ja"),

    PORTUGAL("pt"),

    SPANISH("es"),

    GERMAN("de"),

    FRANCE("fr"),

    ITALIAN("it");

    private String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }
}
