package com.belvinex.library.chattoolbar.model;

/** An entry of the chat toolbar's "more" panel. */
public class MoreModel {
    public String title;
    public int iconRes;
    public int iconColor;
    public int bgColor;
}
