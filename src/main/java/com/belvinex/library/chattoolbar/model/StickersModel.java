/*
 * A single sticker, described by its id, name, content, url, uri and animatedUri.
 */
package com.belvinex.library.chattoolbar.model;

public class StickersModel {
    public long id;
    public String name;
    public String content;
    public String url;
    public String uri;
    public String animatedUri;
}
