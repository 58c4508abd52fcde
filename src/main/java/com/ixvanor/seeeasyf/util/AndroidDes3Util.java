/*
 * Encrypts and decrypts with Triple DES under the single class-level key, and also URL-encodes and
 * decodes text. Each method derives its own key bytes from secretKey; they differ in how they
 * stretch them to 24 bytes, in mode and padding, and in Base64 flags, so text can only be
 * decrypted by a method with the same derivation and encoding. Matching pairs are encode with
 * decode, des3EncodeECB with des3DecodeECB, and encode3 with decode2 or decodeTEXT. The String
 * encode and decode methods throw on failure, while the others print the exception and return
 * null.
 */
package com.ixvanor.seeeasyf.util;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Android DES加密 
 */
public class AndroidDes3Util {

    /**
     * Read by every method, so changing it changes all derived keys and leaves data encrypted
     * before unreadable.
     */
    public static final String secretKey = "SECRET_KEY_HERE";
    private static final String ALGORITHM = "DESede";
    private static final String encoding = "utf-8";

    /**
     * 加密 
     * @param toEncode 加密字符
     * @return
     * @throws Exception
     */
    public static String encode(String toEncode) throws Exception {
        byte[] keyBytes = secretKey.getBytes(encoding);
        // Example for a 10-byte key b0..b9: key24 holds b0..b9 and six zeros, then bytes 16..23
        // repeat b0..b7, the same 24 bytes decode derives.
        if (keyBytes.length <= 16) {// 与decode相同，将密钥扩展为24字节
            byte[] key24 = new byte[24];
            System.arraycopy(keyBytes, 0, key24, 0, keyBytes.length);
            System.arraycopy(key24, 0, key24, 16, 8);
            keyBytes = key24;
        }
        DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(keyBytes);
        SecretKey deSedeKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(deSedeKeySpec);
        // Plain "DESede" leaves mode and padding to the provider default; decode uses the same
        // name, so the two agree.
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, deSedeKey);
        byte[] cipherText = cipher.doFinal(toEncode.getBytes(encoding));
        // DEFAULT wraps long output into lines with line breaks and keeps '=' padding.
        return Base64.encodeToString(cipherText, Base64.DEFAULT);
    }

    /**
     * 解密 
     * @param toDecode 解密字符
     * @return
     * @throws Exception
     */
    public static String decode(String toDecode) throws Exception {
    	byte[] mhEncryptKEY = secretKey.getBytes("UTF-8");  
        if (mhEncryptKEY.length < 16) {// 为了便于算法统一处理，将用户密钥扩展为16字节(128位)  
            byte[] key16 = new byte[16];  
            System.arraycopy(mhEncryptKEY, 0, key16, 0, mhEncryptKEY.length);  
            mhEncryptKEY = key16;  
        }  
      
        if (mhEncryptKEY.length == 16) {// 如果是用户密钥，则将密钥扩展为24字节，即DESEDE密钥(192位)  
            byte[] key24 = new byte[24];  
            System.arraycopy(mhEncryptKEY, 0, key24, 0, 16);  
            // Reusing the first 8 bytes as the third part gives the K1-K2-K1 layout, the same one
            // encode builds.
            System.arraycopy(mhEncryptKEY, 0, key24, 16, 8);  
            mhEncryptKEY = key24;  
        }  
      
        DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(mhEncryptKEY);  
      
        SecretKey deSedeKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(deSedeKeySpec);
        Cipher cipher = Cipher.getInstance(ALGORITHM);  
        cipher.init(Cipher.DECRYPT_MODE, deSedeKey);  
        byte[] cipherText = cipher.doFinal(Base64.decode(toDecode, Base64.NO_WRAP));  
        
        return new String(cipherText, encoding);  
        
        
    }
    
    /**
     * 加密
     * @param data
     * @return
     */
    public static byte[] des3EncodeECB(byte[] data) {

        try {
        	
        	byte[] mhEncryptKEY = secretKey.getBytes("UTF-8");  
	        if (mhEncryptKEY.length < 16) {// 为了便于算法统一处理，将用户密钥扩展为16字节(128位)  
	            byte[] key16 = new byte[16];  
	            System.arraycopy(mhEncryptKEY, 0, key16, 0, mhEncryptKEY.length);  
	            mhEncryptKEY = key16;  
	        }  
            
        	SecretKeySpec deSedeKey = new SecretKeySpec(mhEncryptKEY, "DESede");

            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            // use mode = Encrypt
            cipher.init(Cipher.ENCRYPT_MODE, deSedeKey);
            byte[] results = cipher.doFinal(data);
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    
    /**
     * Inverse of des3EncodeECB under the same 16-byte-minimum key; corrupt or mismatched input
     * makes doFinal throw, which returns null here.
     */
    public static byte[] des3DecodeECB(byte[] data) {

        try {
        	
        	byte[] mhEncryptKEY = secretKey.getBytes("UTF-8");  
	        if (mhEncryptKEY.length < 16) {// 为了便于算法统一处理，将用户密钥扩展为16字节(128位)  
	            byte[] key16 = new byte[16];  
	            System.arraycopy(mhEncryptKEY, 0, key16, 0, mhEncryptKEY.length);  
	            mhEncryptKEY = key16;  
	        }  
	        
	        SecretKeySpec deSedeKey = new SecretKeySpec(mhEncryptKEY, "DESede");

            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            // use mode = Decrypt
            cipher.init(Cipher.DECRYPT_MODE, deSedeKey);
            byte[] results = cipher.doFinal(data);
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    
    /**
     * Zero-pads the key to 24 bytes with no repeated part and uses the provider's default mode;
     * callers must handle null on failure.
     */
    public static byte[] des3DecodeECB2(byte[] data) {

        try {
        	   
    		byte[] mbKey = secretKey.getBytes("utf-8");
    		byte[] buf = new byte[24];
    		if(mbKey.length < buf.length) {
    		    byte[] newbuf = buf;
    		    System.arraycopy(mbKey, 0, newbuf, 0, mbKey.length);
    		    mbKey = newbuf;
    		}
    		 
    		SecretKey mDesKeySpec = new SecretKeySpec(mbKey, ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, mDesKeySpec);
            byte[] results = cipher.doFinal(data);
            return results;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    
    /**
     * 解密
     * @param toDecode
     * @return
     * @throws Exception
     */
    public static String decodeTEXT(String toDecode) throws Exception {
		byte[] mContentEncryptKEY = secretKey.getBytes("utf-8");
		 
		if(mContentEncryptKEY.length < 24) {
		    byte[] newbuf = new byte[24];
		    System.arraycopy(mContentEncryptKEY, 0, newbuf, 0, mContentEncryptKEY.length);
		    mContentEncryptKEY = newbuf;
		}
		
        DESedeKeySpec deSedeKeySpec = new DESedeKeySpec(mContentEncryptKEY);  
      
        SecretKey deSedeKey = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(deSedeKeySpec);
        
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");  
        cipher.init(Cipher.DECRYPT_MODE, deSedeKey);  
        byte[] cipherText = cipher.doFinal(Base64.decode(toDecode, Base64.DEFAULT));  
        
        return new String(cipherText, encoding);  
        
    }

    /**
     * URL_SAFE swaps '+' and '/' for '-' and '_' and NO_WRAP keeps one line, while '=' padding is
     * kept.
     */
    public static String encode2(String content) {
        try {
        	// Plain getBytes uses the platform default charset, UTF-8 on Android, where the other
        	// methods name UTF-8 explicitly.
        	byte[] key = secretKey.getBytes();
            byte[] mbKey = new byte[24];
            if (key.length < mbKey.length) {
                System.arraycopy(key, 0, mbKey, 0, key.length);
            }
            DESedeKeySpec spec = new DESedeKeySpec(mbKey);
            SecretKey kf = SecretKeyFactory.getInstance("desede").generateSecret(spec);
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, kf);// 加密模式，根据秘钥进行初始化加密器
            byte[] buff = cipher.doFinal(content.getBytes("utf-8"));
    		return Base64.encodeToString(buff, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
	/**
	 * Same cipher and key as encode2, but NO_PADDING also drops trailing '=' characters.
	 */
	public static String encodeBase1_2(String s) {
		byte [] buff = null;
		try {
			byte[] key = secretKey.getBytes();
            byte[] mbKey = new byte[24];
            if (key.length < mbKey.length) {
                System.arraycopy(key, 0, mbKey, 0, key.length);
            }
            DESedeKeySpec spec = new DESedeKeySpec(mbKey);
            SecretKey kf = SecretKeyFactory.getInstance("desede").generateSecret(spec);
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, kf);// 加密模式，根据秘钥进行初始化加密器
            buff = cipher.doFinal(s.getBytes("utf-8"));
    		return Base64.encodeToString(buff, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return null;
	}
    
    /**
     * Standard Base64 alphabet on a single line, which decode2 and decodeTEXT can both read back.
     */
    public static String encode3(String content){
        byte [] buff = null;
        try {
        	byte[] key = secretKey.getBytes();
            byte[] mbKey = new byte[24];
            if (key.length < mbKey.length) {
                System.arraycopy(key, 0, mbKey, 0, key.length);
            }
            DESedeKeySpec spec = new DESedeKeySpec(mbKey);
            SecretKey kf = SecretKeyFactory.getInstance("desede").generateSecret(spec);
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, kf);// 加密模式，根据秘钥进行初始化加密器
            buff = cipher.doFinal(content.getBytes("utf-8"));
        	return Base64.encodeToString(buff, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return null;
    }

    /**
     * Decodes the standard alphabet with the zero-padded key, so it reverses encode3; any failure
     * prints and returns null.
     */
    public static String decode2(String content){

        byte [] buff = null;
        try {
        	byte[] key = secretKey.getBytes();
            byte[] mbKey = new byte[24];
            if (key.length < mbKey.length) {
                System.arraycopy(key, 0, mbKey, 0, key.length);
            }
            DESedeKeySpec spec = new DESedeKeySpec(mbKey);
            SecretKey kf = SecretKeyFactory.getInstance("desede").generateSecret(spec);
            Cipher cipher = Cipher.getInstance("desede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, kf);
            buff = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(buff, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public static String toURLEncoded(String paramString) {  
        // Null, empty input and a caught exception all return "", so a caller cannot tell failure
        // from empty input.
        if (paramString == null || paramString.equals("")) {  
            return "";  
        }  
  
        try  
        {  
            // Round trip through the default charset; on Android that charset is UTF-8, so the
            // text is unchanged.
            String str = new String(paramString.getBytes(), "UTF-8");  
            // Form encoding: spaces become '+' and other reserved characters become %XX escapes of
            // their UTF-8 bytes.
            str = URLEncoder.encode(str, "UTF-8");  
            return str;  
        }  
        catch (Exception localException)  
        {  
            localException.printStackTrace();  
        }  
        return "";  
    }  
  
    public static String toURLDecoded(String paramString) {  
        if (paramString == null || paramString.equals("")) {  
            return "";  
        }  
  
        try  
        {  
            String str = new String(paramString.getBytes(), "UTF-8");  
            // '+' becomes a space and %XX escapes are decoded; a malformed escape throws
            // IllegalArgumentException, which ends in the "" return.
            str = URLDecoder.decode(str, "UTF-8");  
            return str;  
        }  
        catch (Exception localException)  
        {  
            localException.printStackTrace();  
        }  
        return "";  
    }  
}
