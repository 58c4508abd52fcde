/*
 * Holds one folder's name, id and list of media files with no logic; the setter stores the list
 * reference itself, so getMediaFileList returns that same list, not a copy.
 */
package com.ml.yunmonitord.model;

import java.util.ArrayList;

/**
 * 相册里的一个文件夹及其图片
 */
public class MediaFolder {
    private String folderName;
    private String folderId;
    /**
     * Null until setMediaFileList is called.
     */
    private ArrayList<MediaFile> mediaFileList;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public ArrayList<MediaFile> getMediaFileList() {
        return mediaFileList;
    }

    public void setMediaFileList(ArrayList<MediaFile> mediaFileList) {
        this.mediaFileList = mediaFileList;
    }
}
