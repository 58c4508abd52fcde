/*
 * Plain holder for one media entry: its path, MIME type, folder id and name, and a long date
 * value, all set and read through getters and setters with no checks.
 */
package com.ml.yunmonitord.model;

/**
 * 相册里的一张图片
 */
public class MediaFile {
    private String path;
    private String mime;
    private String folderId;
    private String folderName;
    /**
     * Stays 0 until setDateToken is called.
     */
    private long dateToken;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getDateToken() {
        return dateToken;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }
}
