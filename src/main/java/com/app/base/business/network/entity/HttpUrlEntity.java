/*
 * Holds one selectable API endpoint entry: a display title, its URL and whether it is currently
 * selected.
 */
package com.app.base.business.network.entity;

/**
 * 接口url
 */

public class HttpUrlEntity {
    private String title;
    private String url;

    /**
     * Defaults to false when the no-argument constructor is used, and title and url then stay null
     * too.
     */
    private boolean select;

    public HttpUrlEntity() {

    }

    public HttpUrlEntity(String title, String url, boolean select) {
        this.title = title;
        this.url = url;
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // A null title or url prints as null inside the quotes rather than throwing.
        return "HttpUrlEntity{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", select=" + select +
                '}';
    }
}
