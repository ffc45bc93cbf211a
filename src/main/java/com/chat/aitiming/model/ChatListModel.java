/*
 * Holds one chat line's text, whether it is an answer, and whether its menu is shown.
 */
package com.chat.aitiming.model;

public class ChatListModel {
    private String content;
    private boolean isAnswer;
    /**
     * Not set by the constructor, so every new instance starts with the menu hidden (false).
     */
    private boolean isShowMenu;

    public ChatListModel(String content, boolean isAnswer) {
        this.content = content;
        this.isAnswer = isAnswer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Only reports the flag given at construction or through setAnswer; the content itself is not
     * inspected.
     */
    public boolean isAnswer() {
        return isAnswer;
    }

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public boolean isShowMenu() {
        return isShowMenu;
    }

    public void setShowMenu(boolean showMenu) {
        isShowMenu = showMenu;
    }
}
