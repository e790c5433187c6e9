/*
 * Loader forwards parseBody to parseGsonBody, so concrete loaders implement only that hook with
 * the full response text.
 */
package com.frame.network.base;

import org.json.JSONException;

public abstract class Loader<T> extends BaseLoader<T> {
    @Override
    protected T parseBody(String data) throws JSONException {
        return parseGsonBody(data);
    }

    protected abstract T parseGsonBody(String data) throws JSONException;
}
