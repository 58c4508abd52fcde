/*
 * Reads, writes and clears the system clipboard through the application context; the read and
 * clear paths swallow clipboard errors.
 */
package com.ixvanor.seeeasyf.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.framework.AApplication;

public class ClipboardManagerUtil {
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager)
                AApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Any exception from here onward is swallowed, which leaves the clipboard as it
                // stood at that point.
                ClipData clip = clipboard.getPrimaryClip();

                clipboard.setPrimaryClip(clip);
                clipboard.setText(null);
            } catch (Exception e) {
            }
        }
    }

    public static void copy(String content) {
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager clipboard = (ClipboardManager) AApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // The trimmed text is set first and then replaced by a plain clip of the untrimmed
            // content, so the untrimmed text is what remains.
            clipboard.setText(content.trim());
            ClipData clip = ClipData.newPlainText(null, content);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static String getClipContent() {
        ClipboardManager clipboard = (ClipboardManager)
                AApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Only the first item's text is read; a missing or empty clip, or any exception,
                // gives the empty string.
                if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                    // Null text stays null, which fails the empty check and is not returned.
                    CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                    String content = text == null ? null : text.toString();
                    if (!TextUtils.isEmpty(content))
                        return content;
                }
            } catch (Exception e) {
            }
        }
        return "";
    }
}
