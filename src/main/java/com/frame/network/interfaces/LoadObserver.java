/*
 * BaseRequest calls onPreLoadObserver in preRequest and onLoadFinishObserver first in
 * doRequestComplete, before success is checked.
 */
package com.frame.network.interfaces;

public interface LoadObserver {

    void onPreLoadObserver();

    void onLoadFinishObserver();


}
