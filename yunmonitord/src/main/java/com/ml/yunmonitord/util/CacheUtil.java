/*
 * Measures, lists and deletes files in a directory tree, clears Glide's image caches, reports
 * sizes as megabyte strings and asks the media scanner to index a new image. The size, list and
 * delete methods all walk the tree recursively. They pick files by substring match on the name
 * against one suffix or a suffix list, sometimes with an extra name fragment; videoType, imageType
 * and txtType supply such lists. getCacheSize pairs a size walk with getFormatSize. Errors are
 * printed and swallowed, so a walk that fails part way returns or keeps whatever it had done by
 * then.
 */
package com.ml.yunmonitord.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CacheUtil {
	// 获取文件夹大小
	public static long getFolderSize(File file) throws Exception {
		long size = 0;
		try {
			// listFiles returns null for a path that is not a readable directory. The resulting
			// NullPointerException is caught, so such a path counts as 0, and a failure part way
			// keeps the partial sum.
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 获取文件夹大小
	public static long getFolderSize(File file, String suffix) throws Exception {
		long size = 0;
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i], suffix);
				} else {
					// An empty or null suffix counts every file. Otherwise the suffix may appear
					// anywhere in the name, so "a.mp4.tmp" matches ".mp4".
					if (TextUtils.isEmpty(suffix) || fileList[i].getName().contains(suffix))
						size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 获取文件夹大小
	public static long getFolderSize(File file, List<String> suffixs) throws Exception {
		long size = 0;
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i], suffixs);
				} else {
					// The flag makes a file count once even when several suffixes match. An empty
					// list counts nothing, unlike the single-suffix form given an empty suffix.
					boolean filterByTypeSuccess = false;
					for (int j = 0; j < suffixs.size(); j++) {
						if (fileList[i].getName().contains(suffixs.get(j))) {
							filterByTypeSuccess = true;
						}
					}
					if (filterByTypeSuccess) {
						size = size + fileList[i].length();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 获取文件夹大小
	public static long getFolderSizeHasName(File file, List<String> suffixs, String mName) {
		long size = 0;
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					size = size + getFolderSizeHasName(fileList[i], suffixs, mName);
				} else {

					for (int j = 0; j < suffixs.size(); j++) {
						// A file needs one suffix and mName both in its name, and break stops a
						// second matching suffix from adding it again. With suffixes .jpg and .png
						// and mName "cam1", "cam1_a.jpg" counts but "cam2_a.jpg" does not.
						if (fileList[i].getName().contains(suffixs.get(j)) &&
								fileList[i].getName().contains(mName)) {
							size = size + fileList[i].length();
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 获取文件夹中文件
	public static List<String> getFolder(File file, String suffix) throws Exception {
		List<String> list = new ArrayList<>();
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					list.addAll(getFolder(fileList[i], suffix));
				} else {
					// Only bare file names are collected, not paths. Equal names from different
					// subdirectories both appear and do not say where each file lies.
					if (fileList[i].getName().contains(suffix))
						list.add(fileList[i].getName());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// 获取文件夹中文件
	public static List<String> getFolder(File file, String suffix, String filterByHasName) throws Exception {
		List<String> list = new ArrayList<>();
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					list.addAll(getFolder(fileList[i], suffix, filterByHasName));
				} else {
					// Both suffix and filterByHasName must occur somewhere in the name.
					if (fileList[i].getName().contains(suffix) && fileList[i].getName().contains(filterByHasName))
						list.add(fileList[i].getName());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// 获取文件夹中文件
	public static List<String> getFolder(File file, List<String> suffix) throws Exception {
		List<String> list = new ArrayList<>();
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					list.addAll(getFolder(fileList[i], suffix));
				} else {
					// The break adds each name once even when more than one suffix matches.
					for (String s : suffix) {
						if (fileList[i].getName().contains(s)) {
							list.add(fileList[i].getName());
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * Glide's disk cache may still be clearing on a background thread when this method returns.
	 * The external folder is emptied and then removed once it is empty.
	 */
	public  static  void clearImageAllCache(Context context) {
		clearImageDiskCache(context);
		clearImageMemoryCache(context);
		// The folder name is appended to the cache dir's path after a separator.
		String ImageExternalCatchDir = context.getExternalCacheDir() + "/image_manager_disk_cache";
		deleteFolderFile(ImageExternalCatchDir, true);
	}
	/**
	 * 清理磁盘缓存
	 */
	public static void clearImageDiskCache(final Context context) {
		try {
			// Glide's clearDiskCache must not run on the main thread. A main-thread caller
			// therefore gets a new thread and returns at once, while other callers clear the cache
			// synchronously.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						Glide.get(context).clearDiskCache();
					}
				}).start();
			} else {
				Glide.get(context).clearDiskCache();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 清理内存缓存
	 */
	public static void clearImageMemoryCache(Context context) {
		try {
			// clearMemory must run on the main thread, so this does nothing when called from any
			// other thread.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				Glide.get(context).clearMemory();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 递归删除目录下的文件及空目录
	public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				// Children are handled first, so a directory has already been emptied by the time
				// its own delete is tried.
				if (file.isDirectory()) {// 如果下面还有文件
					File files[] = file.listFiles();
					for (File file1 : files) {
						// Every descendant is passed true, so deleteThisPath false keeps only the
						// starting folder while emptying everything under it.
						deleteFolderFile(file1.getAbsolutePath(), true);
					}
				}
				if (deleteThisPath) {
					if (!file.isDirectory()) {// 如果是文件删除
						file.delete();
					} else {// 目录
						// A directory keeps existing if any of its contents could not be deleted.
						if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
							file.delete();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void deleteFolderFile(String filePath, String suffix) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				if (file.isDirectory()) {// 如果下面还有文件
					File files[] = file.listFiles();
					for (File file1 : files) {
						deleteFolderFile(file1.getAbsolutePath(), suffix);
					}
				}
				// Only files are deleted here, and directories are left even when emptied. An
				// empty suffix deletes every file in the tree.
				if (!file.isDirectory()) {// 如果是文件删除
					if (TextUtils.isEmpty(suffix) || file.getName().contains(suffix))
						file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void deleteFolderFile(String filePath, String suffix, String originFileName) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				if (file.isDirectory()) {// 如果下面还有文件
					File files[] = file.listFiles();
					for (File file1 : files) {
						deleteFolderFile(file1.getAbsolutePath(), suffix, originFileName);
					}
				}
				if (!file.isDirectory()) {// 如果是文件删除
					if (TextUtils.isEmpty(suffix) || file.getName().contains(suffix)) {
						// A file is removed only if it matches suffix, or suffix is empty, and its
						// name also contains originFileName.
						if (file.getName().contains(originFileName)) {
							file.delete();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void deleteFolderFile(String filePath, List<String> suffixs) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				if (file.isDirectory()) {// 如果下面还有文件
					File files[] = file.listFiles();
					for (File file1 : files) {
						deleteFolderFile(file1.getAbsolutePath(), suffixs);
					}
				}
				if (!file.isDirectory()) {// 如果是文件删除

					// An empty list deletes nothing. A file matching a second suffix just gets
					// another delete call, which returns false.
					for (String suffix : suffixs) {
						if (file.getName().contains(suffix)) {
							file.delete();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void deleteFolderFile(String filePath, List<String> suffixs, String filterByHasName) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				if (file.isDirectory()) {// 如果下面还有文件
					File files[] = file.listFiles();
					for (File file1 : files) {
						deleteFolderFile(file1.getAbsolutePath(), suffixs, filterByHasName);
					}
				}
				if (!file.isDirectory()) {// 如果是文件删除

					// Each suffix is tested on its own, and the name must also contain
					// filterByHasName.
					for (String suffix : suffixs) {
						if (file.getName().contains(suffix)) {
							if (file.getName().contains(filterByHasName)) {
								file.delete();
							}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 删除文件
	public static void deleteFile(String filePath) {
		if (!TextUtils.isEmpty(filePath)) {
			try {
				File file = new File(filePath);
				// A directory path is left alone, and deleting a missing file does nothing.
				if (!file.isDirectory()) {// 如果是文件删除
					file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// 获取format格式文件大小
	public static String getFormatSize(double size) {
		// Divides by 1024 twice and rounds half up to two places. 1572864 bytes is 1536 KB, or 1.5
		// MB, giving "1.50MB", and 0 gives "0.00MB".
		double kileByte = size / 1024;

		double megaByte = kileByte / 1024;

		// Building the BigDecimal from Double.toString keeps the short decimal form instead of the
		// exact binary expansion of the double, so rounding works on the value as printed.
		BigDecimal result = new BigDecimal(Double.toString(megaByte));

		return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";

	}

	public static String getCacheSize(Context context) {
		try {

			// This measures Glide's folder under the internal cache dir. A missing folder counts
			// as 0, giving "0.00MB".
			String ExternalCatchDir = context.getCacheDir() + "/image_manager_disk_cache";
			long mGlideSize = getFolderSize(new File(ExternalCatchDir));

			return getFormatSize(mGlideSize);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getCacheSize(String baseDir, String suffix) {
		try {
			return getFormatSize(getFolderSize(new File(baseDir), suffix));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getCacheSize(String baseDir, List<String> suffixs) {
		try {
			return getFormatSize(getFolderSize(new File(baseDir), suffixs));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static List<String> videoType() {
		// Each call builds a new list, so a caller may change it without affecting other callers.
		List<String> videoSuffixs = new ArrayList<>();
		videoSuffixs.add(".mp4");
		return videoSuffixs;
	}

	public static List<String> imageType() {
		List<String> imageSuffixs = new ArrayList<>();
		imageSuffixs.add(".jpg");
		imageSuffixs.add(".png");
		imageSuffixs.add(".jpeg");
		return imageSuffixs;
	}

	public static List<String> txtType() {
		List<String> imageSuffixs = new ArrayList<>();
		imageSuffixs.add(".txt");
		return imageSuffixs;
	}

	/**
	 * 通知相册有新图片加入，立马在相册中找到对应图片
	 *
	 * @param context  上下文句柄
	 * @param filename 新图片的路径名
	 */
	public static void updateMediaStore(Context context, String filename) {
		// The file is scanned as a JPEG. When the scan completes, a scan-file broadcast is sent
		// for the Uri that the scanner reports.
		MediaScannerConnection.scanFile(context,
				new String[]{filename},
				new String[]{"image/jpeg"},
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						intent.setData(uri);
						context.sendBroadcast(intent);
					}
				});
	}

}
