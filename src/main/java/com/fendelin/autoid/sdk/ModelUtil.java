/*
 * Works out which device family the code runs on by comparing SHA-256 hex digests of a prefix of
 * Build.MODEL against fixed digest tables, one table per family. Each family method cuts the model
 * string to its own prefix length, hashes it through makeHash and returns true as soon as any
 * table entry equals the result. is4D and isFendelinDevice only combine those answers. Nothing is
 * cached, so every call hashes the model string again.
 */
package com.fendelin.autoid.sdk;

import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ModelUtil {
    // 以下のHash値は、元の文字列をSHA-256でHash化して作った値
    static final String[] ddModelHashes = {
            "4e159997b5c575f56cd9bfe9bd07629fe2ba29e94ba823fc03dfc1ad6132ba26",
            "dd269d9c9cfe81f4c959951af51af20083782993d74967f6621cf52975cd18e0",
            "728c110a7498316f683a5a61766c9ab2ae88028ee775f3ec9e308a23dc756ed2"
    };
    /**
     * Every entry in these tables is a lowercase 64-character hex string, the same form makeHash
     * returns, so a plain equals comparison decides a match.
     */
    static final String[] model4DAHashes = {
            "26b3e54688c21cf7f628549002e50eadd3f04b89b0868b7de7ce9405dbb0eb6a",
            "6056ca946cf1c55ab8797b48d714137ba16634bcbab371a2db9e24e8cc3a8ce6"
    };
    static final String[] model4DEHashes = {
            "4cf4845108e404a8a5c2e7d6f6a80cc3bb211cad090a34d589dc05f720067750"
    };
    static final String[] model6BHashes = {
            "016dfcba9e17e862321f57a8c1b51690db82b9b1e2f92899c7c7a795fa9f1973",
            "ef77c4ad9aaeb72b251243d2a12d9a9092e60b64e8e94c17442aa785b034bda3"
    };
    static final String[] fbModelHashes = {
            "1743b20ea691565d5c619a9c5ab4dc980e3d3a95016424c9f75dcb81ab27fa9d"
    };
    static final String[] model3AHashes = {
            "8ef0715c4db58034a22fed5dc28cc7cff007c36e1ac45ff13ddb0b9d81a349e9"
    };

    /**
     * True when either the 4DA table matches on a 6-character prefix or the 4DE table matches on a
     * 5-character prefix.
     */
    public static boolean is4D() {
        return is4DA() || is4DE();
    }

    public static boolean isDD() {
        for (String s : ddModelHashes) {
            // The prefix is rehashed for every table entry, through a new ModelUtil each time
            // because makeHash is an instance method. For example, an 8-character model is cut to
            // its first 5 characters, while a 3-character model is hashed whole.
            if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(5, Build.MODEL.length()))))) {
                return true;
            }
        }
        return false;
    }

    public static boolean is4DA() {
        for (String s : model4DAHashes) {
            // This family hashes a 6-character prefix, while 4DE, DD and 6B use 5 and FB and 3A
            // use 4. A model string shorter than the prefix is hashed whole, so it matches none.
            if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(6, Build.MODEL.length()))))) {
                return true;
            }
        }
        return false;
    }

    public static boolean is4DE() {
        for (String s : model4DEHashes) {
            if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(5, Build.MODEL.length()))))) {
                return true;
            }
        }
        return false;
    }

    public static boolean is6B() {
        for (String s : model6BHashes) {
            if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(5, Build.MODEL.length()))))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFB() {
        for (String s : fbModelHashes) {
            if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(4, Build.MODEL.length()))))) {
                return true;
            }
        }
        return false;
    }

    public static boolean is3A() {
        for (String s : model3AHashes) {
            if (s.equals(new ModelUtil().makeHash(Build.MODEL.substring(0, Math.min(4, Build.MODEL.length()))))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The checks short-circuit left to right, so the first family that matches ends the hashing.
     */
    public static boolean isFendelinDevice() {
        return is4D() || isDD() || is6B() || isFB() || is3A();
    }

    /**
     * Hashes the string's bytes in the platform default charset with SHA-256 and writes each of
     * the 32 digest bytes as two lowercase hex digits, giving 64 characters. Masking with 0xff
     * turns a signed byte into 0 to 255 first: byte -1 becomes 255 and prints "ff", and byte 10
     * prints "0a".
     */
    String makeHash(String word) {
        StringBuffer sb = new StringBuffer();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest(word.getBytes());
            for (int i = 0; i < bytes.length; i++) {
                sb.append(String.format("%02x", bytes[i] & 0xff));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // If an exception is caught, the buffer is returned empty. It cannot equal any
        // 64-character table entry, so every family check then reports false.
        return sb.toString();
    }
}
