/*
 * Groups media files into folders for a picker. When any file exists, an "all" folder holding
 * images then videos comes first, followed by one folder per image folder id in order of first
 * appearance. Videos appear only in the "all" folder.
 */
package com.ml.yunmonitord.util.loader;

import android.content.Context;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFile;
import com.ml.yunmonitord.model.MediaFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 把图片按文件夹分组：第一组为全部（图片和 videos），其后每个图片文件夹一组
 */
public class PICUtils {

    public static List<MediaFolder> getMediaFolder(Context context, ArrayList<MediaFile> images, ArrayList<MediaFile> videos) {
        List<MediaFolder> folders = new ArrayList<>();
        ArrayList<MediaFile> all = new ArrayList<>();
        if (images != null) {
            all.addAll(images);
        }
        if (videos != null) {
            all.addAll(videos);
        }
        if (!all.isEmpty()) {
            // The "all" folder gets a null id, and its list holds the same MediaFile objects as
            // the per-folder lists.
            folders.add(creatFolder(null, context.getString(R.string.all_media), all));
        }
        // LinkedHashMap keeps folders in the order their first image appears, so newest-first
        // input puts the folder of the newest image first.
        Map<String, MediaFolder> byId = new LinkedHashMap<>();
        if (images != null) {
            for (MediaFile file : images) {
                MediaFolder folder = byId.get(file.getFolderId());
                if (folder == null) {
                    folder = creatFolder(file.getFolderId(), file.getFolderName(), new ArrayList<MediaFile>());
                    byId.put(file.getFolderId(), folder);
                }
                folder.getMediaFileList().add(file);
            }
        }
        folders.addAll(byId.values());
        return folders;
    }

    private static MediaFolder creatFolder(String id, String name, ArrayList<MediaFile> files) {
        MediaFolder folder = new MediaFolder();
        folder.setFolderId(id);
        folder.setFolderName(name);
        folder.setMediaFileList(files);
        return folder;
    }
}
