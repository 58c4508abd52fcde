/*
 * Captures the device log output into text files in the app files directory, then zips those files
 * and uploads the zip with AliyunUploadFile. It also stores the debug-logging flag and its start
 * time in shared preferences. The volatile threadFlag is shared between the capture thread started
 * by startLogCatCollect and the setters and uploadLogCat. Those methods clear the flag to end
 * capture at the next log line. A typical sequence is startLogCatCollect, which writes
 * log<millis>.txt, then uploadLogCat(callback), which stops capture, zips the text files, deletes
 * them and starts the upload.
 */
package com.ixvanor.seeeasyf.util;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.other.AliyunUploadFile;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogCatCollectUtil {
    /**
     * These name parts build capture file names, and getLogcatTxt matches files by substring. Any
     * name containing both "log" and ".txt", such as "catalog.txt", is collected.
     */
    private static String LOGCAT_TITLE = "log";
    private static String LOGCAT_TYPE = ".txt";
    private static String ZIP_TYPE = ".zip";
    private static LogCatCollectUtil mLogCatCollectUtil;
    /**
     * volatile, so a write from another thread is seen by the running capture loop.
     */
    private volatile boolean     threadFlag  = true;


    public static LogCatCollectUtil getInstance() {
        if (mLogCatCollectUtil == null) {
            synchronized (LogCatCollectUtil.class) {
                if (mLogCatCollectUtil == null) {
                    mLogCatCollectUtil = new LogCatCollectUtil();
                }
            }
        }
        return mLogCatCollectUtil;
    }

    /**
     * Passing false stops capture. Passing true only persists the flag and records the start time,
     * with -1 stored when disabled; it does not start a thread.
     */
    public void setLogcatFlag2(Boolean flag) {
        if (!flag) {
            threadFlag = flag;
        }
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat", flag);
        SharedPreferencesUtils.setSharedPreferencesDataLong(StringConstantResource.SHAREDPREFERENCES_NAME, "debug_model_start_time", flag ? System.currentTimeMillis() : -1L);
    }

    /**
     * Same as setLogcatFlag2, but it also mirrors the flag into the features object that
     * getLogcatFlag reads.
     */
    public void setLogcatFlag(Boolean flag) {
        if (!flag) {
            threadFlag = flag;
        }
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "logcat", flag);
        SharedPreferencesUtils.setSharedPreferencesDataLong(StringConstantResource.SHAREDPREFERENCES_NAME, "debug_model_start_time", flag ? System.currentTimeMillis() : -1L);
        CustomVersionFeaturesController.getInstance().getFeatures().setDebugModel(flag);
    }

    /**
     * Reads the features object, not the stored preference, so only setLogcatFlag changes what
     * this returns.
     */
    public boolean getLogcatFlag() {
        return CustomVersionFeaturesController.getInstance().getFeatures().isDebugModel();
    }

    /**
     * Returns absolute paths of the matching files in the app files directory, in the order
     * listFiles gives them.
     */
    private ArrayList getLogcatTxt() {
        File files = SeeApplication.getMyApplication().getFilesDir();
        ArrayList list = new ArrayList<String>();
        File[] listFiles = files.listFiles();
        if (listFiles.length > 0) {
            for (File listFile : listFiles) {
                if (listFile.getName().contains(LOGCAT_TITLE) && listFile.getName().contains(LOGCAT_TYPE)) {
                    list.add(listFile.getAbsolutePath());
                }
            }
        }
        return list;
    }

    /**
     * Deletes every matching capture file, then the path returned by FileUtils.getFileLogcat. Any
     * exception stops the loop and is ignored.
     */
    public void clearLogcatFile() {
        try {
            for (String s : (ArrayList<String>) getLogcatTxt()) {
                FileUtils.deleteFolderFile(s);
            }
            String fileLogcat = FileUtils.getFileLogcat();
            FileUtils.deleteFolderFile(fileLogcat);
        } catch (Exception e) {
        }
    }

    public void clearLogcatFile(ArrayList<String> list) {
        try {
            for (String s : list) {
                FileUtils.deleteFolderFile(s);
            }
        } catch (Exception e) {

        }
    }

    /**
     * The upload name is the part after the last '/', or the whole path if there is none. 0 means
     * the upload call returned without throwing, with its outcome going to httpResult; -2 means it
     * threw.
     */
    public int uploadLogCat(String filePath, HttpResultCallBack httpResult) {
        try {
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            AliyunUploadFile.getInstance().uploadLogFile(filePath, fileName, httpResult);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -2;
    }

    /**
     * Return codes: -3 when there are no capture files, -1 when zipping failed, -2 on IOException,
     * and 0 once the upload is started. threadFlag is cleared first so capture stops before the
     * files are gathered.
     */
    public int uploadLogCat(HttpResultCallBack httpResult) {
        threadFlag = false;
        try {
            ArrayList logcatTxt = getLogcatTxt();
            if (logcatTxt.size() == 0) {
                return -3;
            }
            String fileName = LOGCAT_TITLE + System.currentTimeMillis() + ZIP_TYPE;
            String fileLogcat = FileUtils.getFileLogcat();
            // Plain concatenation, so the directory from getFileLogcat must end with a separator
            // for the zip to land inside it.
            fileLogcat += fileName;
            FileUtils.creatFile(fileLogcat);
            String zipFile = createZipFile(logcatTxt, fileLogcat);
            if (zipFile != null) {
                // The source text files are deleted as soon as the zip is written, before the
                // upload is started.
                clearLogcatFile(logcatTxt);
                AliyunUploadFile.getInstance().uploadLogFile(fileLogcat, fileName, httpResult);
            } else {
                return -1;
            }
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -2;
        }
    }

    /**
     * Returns null for a null or empty list, an empty target, or an I/O error. Missing source
     * files are skipped. I/O errors are printed.
     */
    public static String createZipFile(ArrayList<String> filesPath, String zipFilePath) {
        if (filesPath == null || filesPath.size() == 0 || TextUtils.isEmpty(zipFilePath)) {
            return null;
        }
        File zipFile = new File(zipFilePath);
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFile));
            for (int i = 0; i < filesPath.size(); i++) {
                File baseFile = new File(filesPath.get(i));
                if (!baseFile.exists()) {
                    continue;
                }
                // Entries use the bare file name, so two sources with the same name in different
                // directories would collide. The resulting ZipException, an IOException, makes the
                // method return null.
                ZipEntry zipEntry = new ZipEntry(baseFile.getName());
                zipOutputStream.putNextEntry(zipEntry);
                // Copies in 1024-byte chunks, flushing after each chunk. The inner finally closes
                // each source file even if writing fails.
                byte[] data = new byte[1024];
                FileInputStream fi = new FileInputStream(baseFile);
                try {
                    int len = 0;
                    while ((len = fi.read(data)) > 0) {
                        zipOutputStream.write(data, 0, len);
                        zipOutputStream.flush();
                    }
                    zipOutputStream.closeEntry();
                } finally {
                    fi.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Setting the path to null makes the method report failure, even though a partly
            // written zip file may remain.
            zipFilePath = null;
        }finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    zipFilePath = null;
                }
            }
        }
        return zipFilePath;
    }

    /**
     * Each call starts a thread writing a new file. threadFlag is checked only after a line
     * arrives, so a stop takes effect at the next log line. startLogCatCollect sets threadFlag
     * back to true.
     */
    public void startLogCatCollect() {
        threadFlag = true;
        new Thread(new Runnable() {
            public void run() {
                FileOutputStream fos = null;
                BufferedWriter writer = null;
                Process process = null;
                BufferedReader reader = null;
                try {
                    // The loop reads the process output line by line until the stream ends or
                    // capture is stopped.
                    process = Runtime.getRuntime().exec(new String[]{"logcat", "adb logcat"});
                    InputStream inputStream = process.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    // Each run opens a new file named with the current milliseconds, so
                    // getLogcatTxt and uploadLogCat later pick up every run's file.
                    fos = AApplication.getInstance().openFileOutput(LOGCAT_TITLE + System.currentTimeMillis() + LOGCAT_TYPE, Context.MODE_APPEND);
                    writer = new BufferedWriter(new OutputStreamWriter(fos));
                    while (true) {
                        String readLine = reader.readLine();
                        // readLine blocks while no output arrives, so a cleared threadFlag is
                        // noticed only after the next line or end of stream.
                        if (readLine == null || !threadFlag) {
                            break;
                        }
                        writer.write(readLine);
                        writer.write("\r\n");
                        writer.flush();
                    }
                } catch (Exception e2) {
                    // reading the logcat process failed
                } finally {
                    // The writer is closed before the stream it wraps, then the process is
                    // destroyed and its reader closed. Each close error is ignored so the later
                    // steps still run.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e7) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e8) {
                        }
                    }
                    if (process != null) {
                        process.destroy();
                    }
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e9) {
                        }
                    }
                }
            }
        }).start();
    }
}
