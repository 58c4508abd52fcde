/*
 * Captures the device's logcat output into timestamped text files in the app's private files
 * directory. Later it zips those files and hands the archive to AliyunUploadFile for upload. A
 * singleton holds the volatile threadFlag shared by the background reader thread and its callers.
 * startLogCatCollect sets the flag and spawns the reader, while setLogcatFlag(false) and the
 * list-free uploadLogCat clear it to stop capture. Whether logging is enabled is stored separately
 * in shared preferences under "logcat". The list-free upload gathers every capture file, zips it
 * into the logcat folder, deletes the text files and then starts the upload.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.other.AliyunUploadFile;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;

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
     * These three values build file names. Matching in getLogcatTxt uses contains, so any private
     * file whose name includes both "log" and ".txt" is treated as a capture file.
     */
    private static String LOGCAT_TITLE = "log";
    private static String LOGCAT_TYPE = ".txt";
    private static String ZIP_TYPE = ".zip";
    /**
     * False stops a running collection loop, and startLogCatCollect sets it back to true. A true
     * value from setLogcatFlag is only persisted.
     */
    private volatile boolean threadFlag = true;

    /**
     * Returns only the stored preference, not whether a reader thread is actually running.
     */
    public boolean getLogcatFlag(){

        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"logcat");
    }

    public void setLogcatFlag(Boolean flag){

        if(!flag){
            threadFlag = flag;
        }

        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"logcat",flag);
    }

    private static LogCatCollectUtil mLogCatCollectUtil;

    /**
     * Creates the single instance lazily, taking the class lock only while the instance is still
     * null.
     */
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
     * Each call starts a new thread that writes to a new log<millis>.txt file. Two calls run two
     * readers, and clearing the one shared flag stops both.
     */
    public void startLogCatCollect() {
        threadFlag = true;
        new Thread(new Runnable() {

            public void run() {

                FileOutputStream out = null;
                BufferedWriter bufferedWriter  =null;
                Process process = null;
                BufferedReader bufferedReader = null;
                try {
                    String[] commandLine = {"logcat", "adb logcat"};
                    process = Runtime.getRuntime().exec(commandLine);
                    InputStream inputStream = process.getInputStream();// 取得命令结果的输出流
                    bufferedReader = new BufferedReader(new InputStreamReader(
                            inputStream));
                    String lineLogcat;
                    //创建文件输出流对象
                    out = MyApplication.getInstance().openFileOutput(LOGCAT_TITLE + System.currentTimeMillis() + LOGCAT_TYPE, Context.MODE_APPEND);
                    bufferedWriter = new BufferedWriter(new OutputStreamWriter(out));
                    //循环读取logcat输出流信息
                    while ((lineLogcat = bufferedReader.readLine()) != null && threadFlag) {
                        bufferedWriter.write(lineLogcat);
                        bufferedWriter.write("\r\n");//换行
                        // Flushing after every line keeps the file current on disk, so it can be
                        // zipped while capture is still running.
                        bufferedWriter.flush();//刷新输出流
                    }
                } catch (java.lang.Exception e) {
                    Log.e("writelog","read logcat process failed. message: " + e.getMessage());
                } finally {
                    if (bufferedWriter != null){
                        try {
                            bufferedWriter.close();
                        } catch (IOException e) {
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                        }
                    }
                    if (process != null) {
                        process.destroy();
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Deletes every capture text file and then the logcat folder path from FileUtils, which also
     * holds the zip archives. Any exception stops the deletion silently.
     */
    public void clearLogcatFile(){

        try{
            for(String filePath : (ArrayList<String>) getLogcatTxt()){
                FileUtils.deleteFolderFile(filePath);
            }
            FileUtils.deleteFolderFile(FileUtils.getFileLogcat());
        }catch (Exception e){
        }
    }

    public void clearLogcatFile(ArrayList<String> filePaths){

        try{
            for(String filePath : filePaths){
                FileUtils.deleteFolderFile(filePath);
            }
        }catch (Exception e){
        }
    }

    /**
     * Returns absolute paths of the matching files in the private files directory, or an empty
     * list when the directory is empty.
     */
    private ArrayList getLogcatTxt(){

        File fileDir = MyApplication.getMyApplication().getFilesDir();
        ArrayList<String> allTxt = new ArrayList<>();

        File[] files = fileDir.listFiles();
        if(files.length > 0){
            for(File f : files){
                if(f.getName().contains(LOGCAT_TITLE) && f.getName().contains(LOGCAT_TYPE)){
                    String path = f.getAbsolutePath();
                    allTxt.add(path);
                }
            }
        }

        return allTxt;
    }


    /**
     * Stops capture, then returns a status. 0 means the upload was started and its result goes to
     * callBack. -3 means there were no capture files, -1 means zipping failed, and -2 means an
     * IOException. The text files are deleted only after the zip succeeds, so a failed zip leaves
     * them for a later attempt.
     */
    public int uploadLogCat(HttpResultCallBack callBack){

        threadFlag = false; //上传log前先停止掉log记录

        try{

            ArrayList<String> allLogcatFilePath = getLogcatTxt();

            if(allLogcatFilePath.size() == 0){ //文件不存在
                return -3;
            }

            String fileName = LOGCAT_TITLE + System.currentTimeMillis() + ZIP_TYPE;
            // The archive is named log<millis>.zip and placed under the logcat folder path; that
            // same name is passed to the uploader.
            String zipLogcatFilePath = FileUtils.getFileLogcat() + fileName;
            FileUtils.creatFile(zipLogcatFilePath);

            String zipFilePath = createZipFile(allLogcatFilePath,zipLogcatFilePath);

            if(zipFilePath != null){
                clearLogcatFile(allLogcatFilePath);
                AliyunUploadFile.getInstance().uploadLogFile(zipFilePath,fileName,callBack);
            }else{

                return -1; //压缩文件失败
            }

        } catch (IOException e) {
            e.printStackTrace();
            return -2; //文件获取异常
        }

        return 0;
    }

    /**
     * Uploads an already existing file under the name after its last '/'. For example,
     * "/x/log1.zip" is uploaded as "log1.zip". Any exception returns -2, otherwise 0.
     */
    public int uploadLogCat(String filePath,HttpResultCallBack callBack){

        try{
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            AliyunUploadFile.getInstance().uploadLogFile(filePath,fileName,callBack);
        } catch (Exception e) {
            e.printStackTrace();
            return -2; //文件获取异常
        }

        return 0;
    }

    /**
     *
     * @param fileList 要压缩的文件列表
     * @param zipFilePath 压缩文件路径
     * @return 压缩文件路径，参数无效或读写出错时返回 null
     */
    public static String createZipFile(ArrayList<String> fileList, String zipFilePath){
        // A null or empty list, or an empty target path, returns null before any file is opened.
        if(null == fileList || fileList.size() == 0 || TextUtils.isEmpty(zipFilePath)){
            return null;
        }
        byte[] buffer = new byte[1024];
        ZipOutputStream out = null;
        try {
            int i=0;
            out = new ZipOutputStream(new FileOutputStream(new File(zipFilePath)));
            for (; i < fileList.size(); i++) {
                File file = new File(fileList.get(i));
                // Paths that no longer exist are skipped without error, so the archive can have
                // fewer entries than the list. Each entry is named by the bare file name, without
                // directories.
                if (file.exists()) {
                    ZipEntry ze= new ZipEntry(file.getName());
                    out.putNextEntry(ze);
                    int read = 0;
                    FileInputStream in = new FileInputStream(file);
                    try {
                        // Copies the file in 1024-byte chunks, reusing the single buffer for every
                        // file.
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                            out.flush();
                        }
                        out.closeEntry();
                    } finally {
                        in.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A null result tells the caller the archive is unusable; uploadLogCat then returns
            // -1.
            zipFilePath = null;
        }finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Closing writes the end of the archive, so a failure here also marks the
                    // result as unusable.
                    zipFilePath = null;
                }
            }
        }
        return zipFilePath;
    }
}
