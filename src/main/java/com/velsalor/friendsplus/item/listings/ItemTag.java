/*
 * Declares an empty class with no fields or methods.
 */
package com.velsalor.friendsplus.item.listings;

public class ItemTag {
}
