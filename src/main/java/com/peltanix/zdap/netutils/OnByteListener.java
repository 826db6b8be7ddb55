/*
 * Callbacks for a request read as raw bytes: body bytes on success, message and code on failure.
 */
package com.peltanix.zdap.netutils;

import org.json.JSONException;

public interface OnByteListener {
    void onSuccess(byte[] bytes) throws JSONException;

    void onFault(java.lang.String errorMsg, int code);
}
