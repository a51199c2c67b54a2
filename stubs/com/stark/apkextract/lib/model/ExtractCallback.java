// Stand-in for the maker's SDK (not served): com.stark.apkextract.lib.model.ExtractCallback
package com.stark.apkextract.lib.model;

/** Callback of the apk extractor; the app calls none of its members. */
public interface ExtractCallback {
}
