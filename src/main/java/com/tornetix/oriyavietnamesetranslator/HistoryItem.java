/*
 * Holds one history row's input text, translated text and two language values; HistoryAdapter
 * reads them to show a row and to fill the intent it starts when the row is tapped. Only these
 * four values have getters.
 */
package com.tornetix.oriyavietnamesetranslator;

public class HistoryItem {
    private String inputText;
    private String translateText;
    private String fromLanguage;
    private String toLanguage;

    public String getInputText() {
        return inputText;
    }
    public void setId(int id) {

    }
    public void setCreatedDate(long createdDate) {

    }
    public void setInputText(String inputText) {
        this.inputText = inputText;
    }
    public String getTranslateText() {
        return translateText;
    }
    public void setHistoryType(int historyType) {

    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public String getFromLanguage() {
        return fromLanguage;
    }
    public void setFromLanguage(String fromLanguage) {
        this.fromLanguage = fromLanguage;
    }

    public String getToLanguage() {
        return toLanguage;
    }

    public void setToLanguage(String toLanguage) {
        this.toLanguage = toLanguage;
    }
}
